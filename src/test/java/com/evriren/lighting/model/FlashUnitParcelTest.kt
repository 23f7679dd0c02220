/*
 * Checks that SetupFlashUnit and HubFlashUnit keep their fields through an Android Parcel round
 * trip.
 */
package com.evriren.lighting.model

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlashUnitParcelTest {
    /**
     * Writes the unit, rewinds the parcel to position 0 so the creator reads from the start rather
     * than the end, and recycles the parcel only after the copy is built.
     */
    private fun <T : FlashUnit> throughParcel(unit: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        unit.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun flashUnitsKeepTheirValuesThroughAParcel() {
        val setupFlashUnit = SetupFlashUnit("3-Einstein", 7, 2).apply {
            id = 11; channel = 3; name = "Key"; flashPower = 25; modelMode = "Off"; isOn = true
        }
        val setupCopy = throughParcel(setupFlashUnit, SetupFlashUnit.CREATOR)
        // The fields are compared as one list, so a failure shows every value at once.
        assertEquals(listOf(11, 3, "Key", 25, "3-Einstein", "Off", true),
            listOf(setupCopy.id, setupCopy.channel, setupCopy.name, setupCopy.flashPower, setupCopy.instanceId, setupCopy.modelMode, setupCopy.isOn))

        val hubFlashUnit = HubFlashUnit("3-Einstein", "AA:BB:CC:DD:EE:01", "Low").apply { id = 5; name = "Key"; flashPower = 25 }
        val hubCopy = throughParcel(hubFlashUnit, HubFlashUnit.CREATOR)
        assertEquals(listOf("AA:BB:CC:DD:EE:01", "Low", 5, "3-Einstein", "Key", 25),
            listOf(hubCopy.hubMACAddress, hubCopy.batteryStatusDescription, hubCopy.id, hubCopy.instanceId, hubCopy.name, hubCopy.flashPower))
    }
}
