package com.evriren.lighting.services

import com.evriren.lighting.model.SetupFlashUnit

/**
 * Extension function for removing a flash unit from a Setup
 */
fun HubService.removeSetupFlashUnit(setupFlashUnit: SetupFlashUnit) {
    // Stop individual flash unit from receiving any commands
    setupFlashUnit.isOn = false
    // Without a hub flash unit or MAC address, only the on flag changes, and the unit stays in the
    // setup and the repository.
    val hubMACAddress = hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress
    hubMACAddress?.let { macAddress ->

        val connectedCSXCVService = csxcvServiceForMACAddress(macAddress)

        // Turn off flash unit individually first
        connectedCSXCVService?.sendCSXCVConfigurationForSetupFlashUnit(setupFlashUnit = setupFlashUnit, isOneOffRequest = true)

        // Then remove flash unit
        setupFlashUnit.channel?.toUInt()?.let {
            // Skipped when the unit has no channel or no service is connected for this hub.
            connectedCSXCVService?.removeFlashUnitOnChannel(it)
        }

        // Pull it out of the `currentSetup`
        setupService.removeSetupFlashUnitFromCurrentSetup(setupFlashUnit)

        // Then remove the app's local representation
        setupFlashUnitRepository.deleteSetupFlashUnit(setupFlashUnit)
    }
}
