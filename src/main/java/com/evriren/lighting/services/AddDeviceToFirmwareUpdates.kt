package com.evriren.lighting.services

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Extension function for maintaining HubService.connectedHubsNeedingFirmwareUpdates
 *
 * Adds an RxBleDevice to the set of hubs needing firmware updates.
 */
fun HubService.addDeviceToFirmwareUpdates(device: RxBleDevice) {
    // If the set is still null, it stays null and the device is not added.
    getConnectedHubsNeedingFirmwareUpdates().value = getConnectedHubsNeedingFirmwareUpdates().value?.let {
        it + device
    }
}
