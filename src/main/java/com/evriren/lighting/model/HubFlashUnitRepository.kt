package com.evriren.lighting.model

import com.evriren.lighting.services.ColorMode
import com.evriren.lighting.services.ModelMode
import com.evriren.lighting.services.RecycleMode
import javax.inject.Inject

/**
 * Every lookup here keys a flash unit by instance ID together with hub MAC address, so one
 * instance ID under two hubs means two separate rows.
 */
class HubFlashUnitRepository @Inject constructor(
        private val hubFlashUnitDao: HubFlashUnitDao
) {
    //
    // Flash Unit CRUD
    //
    fun createOrUpdateHubFlashUnit(instanceID: String, hubMACAddress: String): HubFlashUnit {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        var hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)

        // A unit already stored is returned as read, with no fields changed; only a missing one is
        // inserted.
        if (hubFlashUnit == null) {
            //
            // This is a new Hub Flash Unit
            //
            hubFlashUnit = HubFlashUnit(instanceID = instanceID, hubMACAddress = hubMACAddress)
            // Insert returns the new row ID as a Long; it is narrowed to Int and set on the
            // object, so the returned unit carries the same id that findByID takes.
            hubFlashUnit.id = hubFlashUnitDao.insert(hubFlashUnit).toInt()
        }

        // Never null: either the stored row or the one just inserted.
        return hubFlashUnit
    }

    /**
     * Null when no row has this ID.
     */
    fun getHubFlashUnitByID(id: Int): HubFlashUnit? {
        return hubFlashUnitDao.findByID(id)
    }

    /**
     * Null when the pair has no row; unlike createOrUpdateHubFlashUnit, nothing is inserted.
     */
    fun getHubFlashUnit(instanceID: String, hubMACAddress: String): HubFlashUnit? {
        return hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
    }

    //
    // Flash Unit Utilities
    //
    fun updateChannelForHubFlashUnit(instanceID: String, hubMACAddress: String, channel: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // All setters below follow this shape: load by instance ID and MAC, change one field,
        // write the row back. A unit never created is skipped silently, with no insert and no
        // error.
        hubFlashUnit?.channel = channel

        // Update writes the whole loaded row, so other fields keep the values just read.
        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateFlashUnitTypeForHubFlashUnit(instanceID: String, hubMACAddress: String, flashUnitType: String) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.flashUnitType = flashUnitType

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateIsOnForHubFlashUnit(instanceID: String, hubMACAddress: String, isOn: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // isOn and flashIsOn are separate columns; setting one leaves the other as stored.
        hubFlashUnit?.isOn = isOn

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateFlashIsOnForHubFlashUnit(instanceID: String, hubMACAddress: String, flashIsOn: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.flashIsOn = flashIsOn

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateIsRepeaterModeEnabledForHubFlashUnit(instanceID: String, hubMACAddress: String, isRepeaterModeEnabled: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.isRepeaterModeEnabled = isRepeaterModeEnabled

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateIsIndependentFlashEnabledForHubFlashUnit(instanceID: String, hubMACAddress: String, isIndependentFlashEnabled: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.isIndependentFlashEnabled = isIndependentFlashEnabled

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateNameForHubFlashUnit(instanceID: String, hubMACAddress: String, name: String) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // The name is non-null here, so this method cannot clear it.
        hubFlashUnit?.name = name

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateColorModeForHubFlashUnit(instanceID: String, hubMACAddress: String, colorMode: ColorMode) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // The enum is persisted as its description() text, so changing that text changes the value
        // written from then on.
        hubFlashUnit?.mode = colorMode.description()

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateIsSlaveCellOnForHubFlashUnit(instanceID: String, hubMACAddress: String, isSlaveCellOn: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.isSlaveCellOn = isSlaveCellOn

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateIsHSSModeEnabledForHubFlashUnit(instanceID: String, hubMACAddress: String, isHSSModeEnabled: Boolean) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.isHSSModeEnabled = isHSSModeEnabled

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateRecycleIndicatorForHubFlashUnit(instanceID: String, hubMACAddress: String, recycleIndicator: RecycleMode) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Stored as description() text, like the colour mode.
        hubFlashUnit?.recycleIndicator = recycleIndicator.description()

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateModelModeForHubFlashUnit(instanceID: String, hubMACAddress: String, modelMode: ModelMode) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Also stored as description() text.
        hubFlashUnit?.modelMode = modelMode.description()

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateFirmwareVersionForHubFlashUnit(instanceID: String, hubMACAddress: String, firmwareVersion: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // An Int, whereas the remote firmware version further down is stored as a String.
        hubFlashUnit?.firmwareVersion = firmwareVersion

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateModelingLightPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, modelingLightPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.modelingLightPower = modelingLightPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateModelingLightOffsetForHubFlashUnit(instanceID: String, hubMACAddress: String, modelingLightOffset: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.modelingLightOffset = modelingLightOffset

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateFlashPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, flashPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Stored as passed, without comparing against minimumFlashPower or maximumFlashPower.
        hubFlashUnit?.flashPower = flashPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateColorTemperatureForHubFlashUnit(instanceID: String, hubMACAddress: String, colorTemperature: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.colorTemperature = colorTemperature

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateT1DurationForHubFlashUnit(instanceID: String, hubMACAddress: String, t1Duration: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.t1Duration = t1Duration

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateMinimumFlashPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, minimumFlashPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // The limits are stored independently; nothing here keeps the minimum at or below the
        // maximum.
        hubFlashUnit?.minimumFlashPower = minimumFlashPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateMaximumFlashPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, maximumFlashPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.maximumFlashPower = maximumFlashPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateMinimumModelPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, minimumModelPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Same as the flash limits: each bound is written on its own, with no ordering check.
        hubFlashUnit?.minimumModelPower = minimumModelPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateMaximumModelPowerForHubFlashUnit(instanceID: String, hubMACAddress: String, maximumModelPower: Int) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        hubFlashUnit?.maximumModelPower = maximumModelPower

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateRemoteFirmwareVersionForHubFlashUnit(instanceID: String, hubMACAddress: String, remoteFirmwareVersion: String) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Kept as text, so any format the caller passes is stored unchanged.
        hubFlashUnit?.remoteFirmwareVersion = remoteFirmwareVersion

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }

    fun updateBatteryStatusDescriptionForHubFlashUnit(instanceID: String, hubMACAddress: String, batteryStatusDescription: String?) {
        //
        // Do we have a stored HubFlashUnit for this Flash Unit?
        //
        val hubFlashUnit = hubFlashUnitDao.findByInstanceIDAndMACAddress(instanceID, hubMACAddress)
        // Passing null clears the stored battery status rather than leaving it unchanged.
        hubFlashUnit?.batteryStatusDescription = batteryStatusDescription

        if (hubFlashUnit != null)
            hubFlashUnitDao.update(hubFlashUnit)
    }
}
