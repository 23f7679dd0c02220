/*
 * Stores and updates light hubs through HubDao, keyed by MAC address. Each field update reads the
 * hub by address, changes one property on the returned object, then writes it back with update, so
 * an unknown address is quietly ignored. Pairing lives in the isPaired flag: unpairing keeps the
 * row, and both paired views filter on that flag after reading.
 */
package com.evriren.lighting.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class HubRepository(private val hubDao: HubDao, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * The DAO's queries read every stored hub, so unpaired hubs are left out here.
     */
    fun observeAllPaired(): LiveData<List<Hub>> {
        // Only hubs whose isPaired is exactly true pass, and the filter runs again each time the
        // DAO's LiveData emits.
        return hubDao.observeAllPaired().map { hubs -> hubs.filter { it.isPaired == true } }
    }

    /**
     * Runs a new query on every read and applies the same filter as observeAllPaired, so it is not
     * a cached list.
     */
    val pairedHubs: List<Hub>
        get() = hubDao.getAllPaired().filter { it.isPaired == true }

    fun getHubForMACAddress(macAddress: String): Hub? {
        return hubDao.findByAddress(macAddress)
    }

    /**
     * A known address is marked paired again and keeps its stored name, so the name argument is
     * used only when a new row is inserted.
     */
    fun updateOrCreateHubForMACAddress(macAddress: String, name: String?): Hub {
        var hub = hubDao.findByAddress(macAddress)

        if (hub != null) {
            hub.isPaired = true
            hubDao.update(hub)
        } else {
            hub = Hub(macAddress = macAddress)
            hub.name = name
            hubDao.insert(hub)
        }

        return hub
    }

    fun updateName(hub: Hub, name: String?) {
        hub.name = name
        hubDao.update(hub)
    }

    /**
     * This and the setters below all find, change and update; the DAO is never written when no hub
     * has this address.
     */
    fun updateFrequencyForHubWithMACAddress(macAddress: String, frequency: Int) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.frequency = frequency
            hubDao.update(hub)
        }
    }

    fun updateTTLModeEnabledWithMACAddress(macAddress: String, isTTLModeEnabled: Boolean) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.ttlModeEnabled = isTTLModeEnabled
            hubDao.update(hub)
        }
    }

    fun updateBatteryLevelForHubWithMACAddress(macAddress: String, batteryLevel: Int) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.batteryLevel = batteryLevel
            hubDao.update(hub)
        }
    }

    fun updateBatteryStateForHubWithMACAddress(macAddress: String, batteryState: Int) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.batteryState = batteryState
            hubDao.update(hub)
        }
    }

    fun updateFirmwareVersionForHubWithMACAddress(macAddress: String, firmwareVersion: String) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.firmwareVersion = firmwareVersion
            hubDao.update(hub)
        }
    }

    fun updateModelNumberForHubWithMACAddress(macAddress: String, modelNumber: String) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.modelNumber = modelNumber
            hubDao.update(hub)
        }
    }

    fun updateSerialNumberForHubWithMACAddress(macAddress: String, serialNumber: String) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.serialNumber = serialNumber
            hubDao.update(hub)
        }
    }

    /**
     * The row stays stored with isPaired false, so it drops out of both paired views, and
     * updateOrCreateHubForMACAddress marks it paired again.
     */
    fun markHubWithMacAddressAsUnpaired(macAddress: String) {
        val hub = hubDao.findByAddress(macAddress)
        if (hub != null) {
            hub.isPaired = false
            hubDao.update(hub)
        }
    }
}
