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
    shouldRefreshUIForNewFlashUnitState.removeSource(csxcvService.flashUnitInstanceIDsWithLowBattery)

    // Remove hub from connected dictionary
    connectedCSXCVFlashUnitsByMACAddress.postValue(connectedCSXCVFlashUnitsByMACAddress.value?.filter {
        // postValue applies later on the main thread, so value read right after still holds the
        // old map. A null map becomes an empty one.
        it.key != macAddress
    }?.toMutableMap() ?: mutableMapOf())

    // Remove from discovered list stream
    discoveredCSXCVFlashUnitsByMACAddress.removeSource(csxcvService.discoveredFlashUnits)
    discoveredCSXCVFlashUnitsByMACAddress.postValue(discoveredCSXCVFlashUnitsByMACAddress.value?.filter {
        it.key != macAddress
    }?.toMutableMap() ?: mutableMapOf())
}
