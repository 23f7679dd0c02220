/*
 * Gives the byte range of the minimum model power value.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVMinimumModelPowerBytes(val byteRange: IntRange) {
    MinimumPower(0..1)
}
