/*
 * Gives the byte range of the minimum flash power value.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVMinimumFlashPowerBytes(val byteRange: IntRange) {
    MinimumPower(0..1)
}
