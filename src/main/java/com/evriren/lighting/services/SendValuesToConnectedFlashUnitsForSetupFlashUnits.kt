/*
 * Pushes each setup flash unit's values to the hub service found through its hub flash unit's MAC
 * address, one unit at a time, skipping units with no known hub or connected service.
 */
package com.evriren.lighting.services

import com.evriren.lighting.model.SetupFlashUnit

/**
 * Extension function for applying new values to connected flash units
 */
fun HubService.sendValuesToConnectedFlashUnitsForSetupFlashUnits(setupFlashUnits: List<SetupFlashUnit>) {
    for (setupFlashUnit in setupFlashUnits) {
        hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)?.hubMACAddress?.let { macAddress ->

            val connectedCSXCVService = csxcvServiceForMACAddress(macAddress)

            connectedCSXCVService?.sendValuesToConnectedFlashUnitForSetupFlashUnit(setupFlashUnit)
        }
    }
}
