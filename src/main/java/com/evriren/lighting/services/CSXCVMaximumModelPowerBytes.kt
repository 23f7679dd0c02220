/*
 * Gives the byte range of the maximum model power value.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVMaximumModelPowerBytes(val byteRange: IntRange) {
    MaximumPower(0..1)
}
