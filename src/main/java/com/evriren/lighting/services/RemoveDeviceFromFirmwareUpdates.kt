package com.evriren.lighting.services

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Extension function for maintaining HubService.connectedHubsNeedingFirmwareUpdates
 *
 * Removes an RxBleDevice from the set of hubs needing firmware updates.
 */
fun HubService.removeDeviceFromFirmwareUpdates(device: RxBleDevice) {
    // A null set stays null; removing a device not in the set leaves it unchanged.
    getConnectedHubsNeedingFirmwareUpdates().value = getConnectedHubsNeedingFirmwareUpdates().value?.let {
        it - device
    }
}
