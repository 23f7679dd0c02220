/*
 * Gives the two-bit ranges for the model and recycle modes in the high configuration byte.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVConfigurationMSBBits(val bitRange: IntRange) {
    ModelMode(2..3),
    RecycleMode(0..1)
}
