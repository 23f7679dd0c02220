/*
 * Holds a flash unit's modeling-light power and offset as Ints and hands each out as two UBytes,
 * using ubyteForByteNumber with byte numbers 0 and 1.
 */
package com.evriren.lighting.services

import com.evriren.lighting.helpers.ubyteForByteNumber
import com.evriren.lighting.model.FlashUnit

class ModelPower(val power: Int, val offset: Int) {
    /**
     * A null power or offset on the flash unit becomes 0.
     */
    constructor(flashUnit: FlashUnit) : this(flashUnit.modelingLightPower ?: 0, flashUnit.modelingLightOffset ?: 0)

    fun powerLSB(): UByte {
        return power.ubyteForByteNumber(0)
    }
    fun powerMSB(): UByte {
        return power.ubyteForByteNumber(1)
    }
    fun offsetLSB(): UByte {
        return offset.ubyteForByteNumber(0)
    }
    fun offsetMSB(): UByte {
        return offset.ubyteForByteNumber(1)
    }
}
