/*
 * Describes a paired hub as a parcelable data class and splits its firmware string into two parts.
 */
package com.evriren.lighting.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties only.
 */
@Parcelize
data class Hub(
    var batteryLevel: Int? = null,
    var batteryState: Int? = null,
    var firmwareVersion: String? = null,
    var frequency: Int? = null,
    var isPaired: Boolean = true,
    var macAddress: String,
    var modelNumber: String? = null,
    var name: String? = null,
    var serialNumber: String? = null,
    var status: Int? = null,
    var ttlModeEnabled: Boolean? = null,
): Parcelable {

    /**
     * Text before the first underscore, so "a_b" gives "a"; with no underscore, both getters
     * return the whole string.
     */
    val ESP32FirmwareVersion: String?
        get() = firmwareVersion?.split("_")?.firstOrNull()

    val F4FirmwareVersion: String?
        get() = firmwareVersion?.split("_")?.lastOrNull()
}
