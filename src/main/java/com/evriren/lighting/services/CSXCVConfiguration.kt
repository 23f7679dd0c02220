/*
 * Builds the two configuration bytes for a flash unit. The secondary constructor reduces a
 * FlashUnit to plain flags and modes. lsbValue packs the seven flags and msbValue packs the
 * recycle and model modes. The bit positions live in CSXCVConfigurationLSBBits and
 * CSXCVConfigurationMSBBits, not here.
 */
package com.evriren.lighting.services

import com.evriren.lighting.helpers.settingValueForBitsInRange
import com.evriren.lighting.helpers.togglingBitNumber
import com.evriren.lighting.model.FlashUnit
import kotlin.UByte

class CSXCVConfiguration(
    private val powerEnabled: Boolean,
    private val flashInhibited: Boolean,
    private val repeaterModeEnabled: Boolean,
    private val independentFlashEnabled: Boolean,
    private val colorMode: ColorMode,
    private val slaveModeEnabled: Boolean,
    private val hssModeEnabled: Boolean,
    private val recycleMode: RecycleMode,
    private val modelMode: ModelMode
) {
    constructor(
        flashUnit: FlashUnit
    ) : this(
        powerEnabled = flashUnit.isOn == true,
        flashInhibited = flashUnit.flashIsOn == false,
        repeaterModeEnabled = flashUnit.isRepeaterModeEnabled == true,
        independentFlashEnabled = flashUnit.isIndependentFlashEnabled == true,
        colorMode = ColorMode.fromDescription(flashUnit.mode) ?: ColorMode.Color,
        slaveModeEnabled = flashUnit.isSlaveCellOn == true,
        hssModeEnabled = flashUnit.isHSSModeEnabled == true,
        recycleMode = RecycleMode.fromDescription(flashUnit.recycleIndicator) ?: RecycleMode.Off,
        modelMode = ModelMode.fromDescription(flashUnit.modelMode) ?: ModelMode.Off
    )

    fun lsbValue(): UByte {
        var value: UByte = 0u
        value = value.togglingBitNumber(powerEnabled, CSXCVConfigurationLSBBits.PowerEnabled.bitNumber)
        value = value.togglingBitNumber(flashInhibited, CSXCVConfigurationLSBBits.FlashInhibited.bitNumber)
        value = value.togglingBitNumber(repeaterModeEnabled, CSXCVConfigurationLSBBits.RepeaterModeEnabled.bitNumber)
        value = value.togglingBitNumber(independentFlashEnabled, CSXCVConfigurationLSBBits.IndependentFlashEnabled.bitNumber)
        // Only Color passes true for this bit and Action passes false; the mode's bitValue is not
        // read.
        value = value.togglingBitNumber(colorMode == ColorMode.Color, CSXCVConfigurationLSBBits.ColorMode.bitNumber)
        value = value.togglingBitNumber(slaveModeEnabled, CSXCVConfigurationLSBBits.SlaveModeEnabled.bitNumber)
        value = value.togglingBitNumber(hssModeEnabled, CSXCVConfigurationLSBBits.HSSModeEnabled.bitNumber)
        return value
    }

    fun msbValue(): UByte {
        var value: UByte = 0u
        // Recycle mode goes into bits 0..1 and model mode into bits 2..3.
        value = value.settingValueForBitsInRange(recycleMode.value.toUByte(), CSXCVConfigurationMSBBits.RecycleMode.bitRange)
        value = value.settingValueForBitsInRange(modelMode.value.toUByte(), CSXCVConfigurationMSBBits.ModelMode.bitRange)
        return value
    }
}
