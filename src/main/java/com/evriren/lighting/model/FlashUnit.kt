package com.evriren.lighting.model

import android.os.Parcelable
import com.evriren.lighting.services.ModelMode

abstract class FlashUnit(
    var channel: Int? = null,
    var colorTemperature: Int? = null,
    var firmwareVersion: Int? = null,
    var flashIsOn: Boolean? = null,
    var flashPower: Int? = null,
    var flashUnitType: String? = null,
    var instanceId: String? = null,
    var isHSSModeEnabled: Boolean? = null,
    var isIndependentFlashEnabled: Boolean? = null,
    var isOn: Boolean? = null,
    var isRepeaterModeEnabled: Boolean? = null,
    var isSlaveCellOn: Boolean? = null,
    var lastOnModelMode: String? = null,
    var maximumFlashPower: Int? = null,
    var minimumFlashPower: Int? = null,
    var maximumModelPower: Int? = null,
    var minimumModelPower: Int? = null,
    var mode: String? = null,
    var modelingLightOffset: Int? = null,
    var modelingLightPower: Int? = null,
    modelMode: String? = null,
    var name: String? = null,
    var recycleIndicator: String? = null,
    var remoteFirmwareVersion: String? = null,
    var t1Duration: Int? = null,
    var ttlZone: String? = null,
): Parcelable {

    var id: Int = 0

    /**
     * Initialising from the constructor parameter writes the backing field directly, so the setter
     * does not run and the initial value never reaches lastOnModelMode.
     */
    var modelMode: String? = modelMode
        set(value) {
            field = value
            // Off is never copied, so lastOnModelMode keeps the last non-Off mode to switch back
            // to. A null value does not equal Off, so it is copied.
            if (value != ModelMode.Off.description()) {
                lastOnModelMode = value
            }
        }

    /**
     * `true` for flashes that support mode settings.
     */
    val supportsModeSettings: Boolean
        get() = flashUnitType?.contains("Einstein", true) == true
                || flashUnitType?.contains("Link", true) == true
                || flashUnitType?.contains("Celestial", true) == true

    /**
     * `true` for flashes that support firmware updates.
     */
    val supportsFirmwareUpdates: Boolean
        get() = flashUnitType?.contains("Link", true) == true
                || flashUnitType?.contains("Celestial", true) == true

    /**
     * `true` for LINK flashes.
     */
    val isLinkFlashUnitType: Boolean
        get() = flashUnitType?.contains("Link", true) ?: false

    /**
     * `true` for Celestial flashes.
     */
    val isCelestialFlashUnitType: Boolean
        get() = flashUnitType?.contains("Celestial", true) ?: false
}
