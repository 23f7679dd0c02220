/*
 * Holds the shared, mostly nullable settings of a flash unit and lets a Parcelable subclass save
 * and restore them. A subclass writes them from its writeToParcel with writeFlashUnitValues and
 * reads them back with readFlashUnitValues, and both must keep the same field order. Assigning
 * modelMode updates lastOnModelMode unless the new mode is Off. The read-only flags at the end
 * check whether flashUnitType contains certain names, ignoring case, and give false when the type
 * is null.
 */
package com.evriren.lighting.model

import android.os.Parcel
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

    /**
     * Not a constructor parameter, so it starts at 0 until set or read from a parcel; it is the
     * first value written and read.
     */
    var id: Int = 0

    /**
     * The initializer stores the constructor argument directly without running the setter, so a
     * new instance's lastOnModelMode is not derived from its modelMode.
     */
    var modelMode: String? = modelMode
        set(value) {
            field = value
            // Only non-Off modes are remembered; for example, switching from a lit mode to Off
            // leaves lastOnModelMode holding the lit mode.
            if (value != ModelMode.Off.description()) {
                lastOnModelMode = value
            }
        }

    /**
     * Writes the id and every value above for a subclass's writeToParcel; readFlashUnitValues reads
     * them back in the same order. modelMode goes before lastOnModelMode, whose value its setter
     * would otherwise overwrite.
     */
    fun writeFlashUnitValues(parcel: Parcel) {
        // Parcel.writeValue writes a type tag before each value, so null entries survive and later
        // come back as null from readValue.
        listOf(id, channel, colorTemperature, firmwareVersion, flashIsOn, flashPower, flashUnitType, instanceId,
            isHSSModeEnabled, isIndependentFlashEnabled, isOn, isRepeaterModeEnabled, isSlaveCellOn, maximumFlashPower,
            minimumFlashPower, maximumModelPower, minimumModelPower, mode, modelingLightOffset, modelingLightPower,
            modelMode, lastOnModelMode, name, recycleIndicator, remoteFirmwareVersion, t1Duration, ttlZone
        ).forEach { parcel.writeValue(it) }
    }

    /**
     * Reads in the write order; modelMode is assigned through its setter first, and the next line
     * then overwrites lastOnModelMode with the saved value.
     */
    fun readFlashUnitValues(parcel: Parcel) {
        // readValue needs a class loader, but these fields are only boxed primitives and strings.
        val loader = FlashUnit::class.java.classLoader
        // Cast to non-null Int, so this throws if the parcel holds null or a different type at
        // this position.
        id = parcel.readValue(loader) as Int
        // From here on each cast is nullable, so a written null reads back as null rather than
        // throwing.
        channel = parcel.readValue(loader) as Int?
        colorTemperature = parcel.readValue(loader) as Int?
        firmwareVersion = parcel.readValue(loader) as Int?
        flashIsOn = parcel.readValue(loader) as Boolean?
        flashPower = parcel.readValue(loader) as Int?
        flashUnitType = parcel.readValue(loader) as String?
        instanceId = parcel.readValue(loader) as String?
        isHSSModeEnabled = parcel.readValue(loader) as Boolean?
        isIndependentFlashEnabled = parcel.readValue(loader) as Boolean?
        isOn = parcel.readValue(loader) as Boolean?
        isRepeaterModeEnabled = parcel.readValue(loader) as Boolean?
        isSlaveCellOn = parcel.readValue(loader) as Boolean?
        maximumFlashPower = parcel.readValue(loader) as Int?
        minimumFlashPower = parcel.readValue(loader) as Int?
        maximumModelPower = parcel.readValue(loader) as Int?
        minimumModelPower = parcel.readValue(loader) as Int?
        mode = parcel.readValue(loader) as String?
        modelingLightOffset = parcel.readValue(loader) as Int?
        modelingLightPower = parcel.readValue(loader) as Int?
        modelMode = parcel.readValue(loader) as String?
        lastOnModelMode = parcel.readValue(loader) as String?
        name = parcel.readValue(loader) as String?
        recycleIndicator = parcel.readValue(loader) as String?
        remoteFirmwareVersion = parcel.readValue(loader) as String?
        t1Duration = parcel.readValue(loader) as Int?
        ttlZone = parcel.readValue(loader) as String?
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
