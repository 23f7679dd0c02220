/*
 * Gives the byte ranges of flash power, color temperature and T1 duration.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVFlashPowerBytes(val byteRange: IntRange) {
    FlashPower(0..1),
    ColorTemperature(2..3),
    T1Duration(4..5)
}
