package com.evriren.lighting.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

@Entity
class HubFlashUnit(
        var hubMACAddress: String,
        var batteryStatusDescription: String? = null
) : FlashUnit() {

    constructor(instanceID: String, hubMACAddress: String, batteryStatusDescription: String? = null) : this(hubMACAddress, batteryStatusDescription) {
        instanceId = instanceID
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the MAC address, the battery status, then the flash unit values; createFromParcel
     * must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hubMACAddress)
        out.writeString(batteryStatusDescription)
        writeFlashUnitValues(out)
    }

    class Creator : Parcelable.Creator<HubFlashUnit> {
        override fun createFromParcel(parcel: Parcel): HubFlashUnit {
            // A null MAC address read back throws at !!; the battery status may be null. The names
            // keep the call off the constructor that takes an instance ID first.
            return HubFlashUnit(hubMACAddress = parcel.readString()!!, batteryStatusDescription = parcel.readString()).apply { readFlashUnitValues(parcel) }
        }

        override fun newArray(size: Int): Array<HubFlashUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubFlashUnit> = Creator()
    }
}
