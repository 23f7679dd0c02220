@file:JvmName("PairingSetFrequencyFragmentKt")

package com.evriren.lighting.fragments

/**
 * Inclusive bounds of the frequency picker, giving 16 selectable values.
 */
const val MINIMUM_FREQUENCY = 1
const val MAXIMUM_FREQUENCY = 16
