/*
 * Gives the byte range of the maximum flash power value.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVMaximumFlashPowerBytes(val byteRange: IntRange) {
    MaximumPower(0..1)
}
