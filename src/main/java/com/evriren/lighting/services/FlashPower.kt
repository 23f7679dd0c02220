/*
 * Holds a flash unit's power, color temperature and t1 duration and exposes each as two bytes,
 * calling ubyteForByteNumber with index 0 for the LSB getter and 1 for the MSB getter.
 */
package com.evriren.lighting.services

import com.evriren.lighting.helpers.ubyteForByteNumber
import com.evriren.lighting.model.FlashUnit

class FlashPower (flashPower: Int, colorTemperature: Int, t1Duration: Int) {
    /**
     * Any null field on the FlashUnit is replaced with 0 before delegating to the primary
     * constructor.
     */
    constructor(flashUnit: FlashUnit): this(
        flashPower = flashUnit.flashPower ?: 0,
        colorTemperature = flashUnit.colorTemperature ?: 0,
        t1Duration = flashUnit.t1Duration ?: 0)

    /**
     * Private copies of the constructor values, so the byte getters are the only way to read them.
     */
    private val flashPower = flashPower
    private val colorTemperature = colorTemperature
    private val t1Duration = t1Duration

    fun flashPowerLSB(): UByte {
        return flashPower.ubyteForByteNumber(0)
    }
    fun flashPowerMSB(): UByte {
        return flashPower.ubyteForByteNumber(1)
    }
    fun colorTemperatureLSB(): UByte {
        return colorTemperature.ubyteForByteNumber(0)
    }
    fun colorTemperatureMSB(): UByte {
        return colorTemperature.ubyteForByteNumber(1)
    }
    fun t1DurationLSB(): UByte {
        return t1Duration.ubyteForByteNumber(0)
    }
    fun t1DurationMSB(): UByte {
        return t1Duration.ubyteForByteNumber(1)
    }
}
