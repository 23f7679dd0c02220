/*
 * Groups the requested flash-unit IDs by the MAC address of the hub each belongs to, then starts
 * one channel scan per hub. IDs missing from the repository are dropped, and units without a
 * channel add nothing. Each hub's channels are deduplicated and sorted before its scan.
 */
package com.evriren.lighting.services

// Extension functions for common HubService tasks that are used across different views.
/**
 * Extension function for scanning active channels on all connected hubs
 */
fun HubService.scanActiveChannelsOnAllConnectedHubs(hubFlashUnitIdsToScanFor: List<Int>) {
    val allHubFlashUnits = hubFlashUnitIdsToScanFor.mapNotNull {
        hubFlashUnitRepository.getHubFlashUnitByID(it)
    }

    val hubFlashUnitsByMACAddress : MutableMap<String?, MutableList<Int>> = mutableMapOf()

    for (hubFlashUnit in allHubFlashUnits) {
        // A hub gets an entry even when none of its units has a channel, so it may be scanned with
        // an empty list.
        if (!hubFlashUnitsByMACAddress.containsKey(hubFlashUnit.hubMACAddress)) {
            hubFlashUnitsByMACAddress[hubFlashUnit.hubMACAddress] = mutableListOf()
        }

        hubFlashUnit.channel?.let {
            val currentChannelsFromList = hubFlashUnitsByMACAddress[hubFlashUnit.hubMACAddress].orEmpty()

            val newChannels : MutableList<Int> = currentChannelsFromList.toMutableList()
            newChannels.add(it)

            // Update map
            hubFlashUnitsByMACAddress[hubFlashUnit.hubMACAddress] = newChannels
        }
    }

    // Deduplicated, sorted channels per hub
    val hubChannelsToScanFor : Map<String?, List<Int>> = hubFlashUnitsByMACAddress.mapValues { it.value.toSet().toList().sorted() }

    // For example, three units on hub A with channels 4, 2 and 4 give one scan of A on [2, 4].
    for (macAddress in hubChannelsToScanFor.keys) {

        val deviceForMacAddress = getRxBleDeviceForMACAddress(macAddress!!)

        val channelListForMacAddress = hubChannelsToScanFor[macAddress]

        if (deviceForMacAddress != null && channelListForMacAddress != null) {
            scanForFlashUnitsOnChannels(deviceForMacAddress, channelListForMacAddress)
        }
    }
}
