/*
 * Mutable progress record for one device's firmware update, keyed by macAddress; fields start at
 * defaults and callers read and assign them directly.
 */
package com.evriren.lighting.services

import com.evriren.lighting.model.HubFlashUnit

class FirmwareUpdateState (
    val macAddress: String
) {
    var needsESP32FirmwareUpdateState = false
    var needsF4FirmwareUpdate = false
    var target: HubService.OTAControlTarget = HubService.OTAControlTarget.ESP_32
    /**
     * The write counts stay null until assigned.
     */
    var expectedFirmwareWrites: Int? = null
    var completedFirmwareWrites: Int? = null
    var status: FirmwareUpdateStatus = FirmwareUpdateStatus.Updating
    var isWaitingForFirmwareRevisionAfterFirmwareUpdate = false
    var newFirmwareVersion: String? = null
    var flashUnitBeingUpdated: HubFlashUnit? = null
    var numberOfFlashUnitFirmwareStarts = 0
    var numberOfFlashUnitFirmwareBytes: Int? = null
}
