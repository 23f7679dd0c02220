/*
 * Gives the byte ranges of model power and model offset.
 */
package com.evriren.lighting.services

import kotlin.ranges.IntRange

enum class CSXCVModelPowerBytes(val byteRange: IntRange) {
    ModelPower(0..1),
    ModelOffset(2..3)
}
