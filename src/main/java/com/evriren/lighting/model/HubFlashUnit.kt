package com.evriren.lighting.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity

@Entity
class HubFlashUnit(
        var hubMACAddress: String,
        var batteryStatusDescription: String? = null
) : FlashUnit() {

    // The battery status passed here is not stored; only the MAC address and instance ID are set
    constructor(instanceID: String, hubMACAddress: String, batteryStatusDescription: String? = null) : this(hubMACAddress) {
        instanceId = instanceID
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the MAC address, then the battery status; createFromParcel must read them back
     * in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(hubMACAddress)
        out.writeString(batteryStatusDescription)
    }

    class Creator : Parcelable.Creator<HubFlashUnit> {
        override fun createFromParcel(parcel: Parcel): HubFlashUnit {
            // A null MAC address read back throws at !!; the battery status may be null.
            return HubFlashUnit(parcel.readString()!!, parcel.readString())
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
