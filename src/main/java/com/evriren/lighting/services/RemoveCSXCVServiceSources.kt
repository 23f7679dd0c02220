package com.evriren.lighting.services

/**
 * Detaches this service's LiveData sources and drops its MAC address from both per-hub maps.
 */
fun HubService.removeCSXCVServiceSources(csxcvService: CSXCVService, macAddress: String) {

    // Stop listening for scanning updates
    csxcvServiceIsScanning.removeSource(csxcvService.scanningState)

    // Stop listening for newly discovered flash units
    shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.removeSource(csxcvService.shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit)

    // Stop listening for low battery updates
    shouldRefreshUIForNewFlashUnitState.removeSource(csxcvService.flashUnitInstanceIDsWithLowBatteryChanges)

    // Remove hub from connected dictionary
    connectedCSXCVFlashUnitsByMACAddress.removeSource(csxcvService.connectedFlashUnits)
    // Set at once, not posted, so a second removal right after filters this map rather than the
    // old one. A null map becomes an empty one.
    connectedCSXCVFlashUnitsByMACAddress.value = connectedCSXCVFlashUnitsByMACAddress.value?.filter {
        it.key != macAddress
    }?.toMutableMap() ?: mutableMapOf()

    // Remove from discovered list stream
    discoveredCSXCVFlashUnitsByMACAddress.removeSource(csxcvService.discoveredFlashUnits)
    discoveredCSXCVFlashUnitsByMACAddress.value = discoveredCSXCVFlashUnitsByMACAddress.value?.filter {
        it.key != macAddress
    }?.toMutableMap() ?: mutableMapOf()
}
