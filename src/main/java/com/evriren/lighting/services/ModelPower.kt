package com.evriren.lighting.services

import com.evriren.lighting.helpers.ubyteForByteNumber
import com.evriren.lighting.model.FlashUnit

class ModelPower(val power: Int, val offset: Int) {
    /**
     * A flash unit with no modeling light power or offset is treated as 0 for both.
     */
    constructor(flashUnit: FlashUnit) : this(flashUnit.modelingLightPower ?: 0, flashUnit.modelingLightOffset ?: 0)

    fun powerLSB(): UByte {
        return ubyteForByteNumber(power, 0)
    }
    fun powerMSB(): UByte {
        return ubyteForByteNumber(power, 1)
    }
    fun offsetLSB(): UByte {
        return ubyteForByteNumber(offset, 0)
    }
    fun offsetMSB(): UByte {
        return ubyteForByteNumber(offset, 1)
    }
}
