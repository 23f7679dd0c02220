/*
 * Checks the byte encoding of CSXCV messages built from a SetupFlashUnit: CSXCVConfiguration packs
 * on/off settings and modes into two bit-field bytes, FlashPower and ModelPower split each 16-bit
 * value into a low and a high byte, and NumberHelper must round the same under any default locale.
 * Each test sets only the fields it checks and compares against hand-built bytes.
 */
package com.evriren.lighting.services

import com.evriren.lighting.helpers.NumberHelper
import com.evriren.lighting.model.SetupFlashUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CSXCVEncodingTest {

    @Test
    fun configurationPutsEachModeOfTheFlashUnitInItsBits() {
        val unit = SetupFlashUnit(1, 1).apply {
            isOn = true
            flashIsOn = false
            isRepeaterModeEnabled = true
            mode = ColorMode.Action.description()
            isSlaveCellOn = true
            isHSSModeEnabled = true
            recycleIndicator = RecycleMode.BeepRecycle.description()
            modelMode = ModelMode.Track.description()
        }
        val configuration = CSXCVConfiguration(unit)

        // power 0, inhibited 1, repeater 2, slave 5, HSS 6; independent 3 off; Action clears 4
        assertEquals(0b0110_0111.toUByte(), configuration.lsbValue())
        // recycle mode 1 in bits 0-1, model mode Track (2) in bits 2-3
        assertEquals(0b0000_1001.toUByte(), configuration.msbValue())
    }

    @Test
    fun powersAreSentLittleEndian() {
        val unit = SetupFlashUnit(1, 1).apply {
            flashPower = 0x0123
            colorTemperature = 5600
            t1Duration = 0x0A0B
            modelingLightPower = 0x0204
            modelingLightOffset = -1
        }
        val flashPower = FlashPower(unit)
        val modelPower = ModelPower(unit)

        // 0x0123 gives 0x23 then 0x01; 5600 is 0x15E0, so 0xE0 then 0x15; t1Duration 0x0A0B gives
        // 0x0B then 0x0A.
        assertEquals(listOf(0x23, 0x01, 0xE0, 0x15, 0x0B, 0x0A).map { it.toUByte() },
                listOf(flashPower.flashPowerLSB(), flashPower.flashPowerMSB(),
                        flashPower.colorTemperatureLSB(), flashPower.colorTemperatureMSB(),
                        flashPower.t1DurationLSB(), flashPower.t1DurationMSB()))
        // An offset of -1 is 0xFFFF in 16-bit two's complement, so both of its bytes are 0xFF.
        assertEquals(listOf(0x04, 0x02, 0xFF, 0xFF).map { it.toUByte() },
                listOf(modelPower.powerLSB(), modelPower.powerMSB(), modelPower.offsetLSB(), modelPower.offsetMSB()))
    }

    @Test
    fun roundingWorksWhereTheLocaleWritesADecimalComma() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            // Expects 1.231 to become exactly 1.24 (zero delta), so the helper rounds up at the
            // second decimal; the German locale writes that number as 1,24, and the result must
            // not depend on it.
            assertEquals(1.24, NumberHelper.roundOffDecimal(1.231), 0.0)
        } finally {
            // Restored in finally so a failed assertion does not leave the German default in place
            // for later tests in the same JVM.
            Locale.setDefault(locale)
        }
    }
}
