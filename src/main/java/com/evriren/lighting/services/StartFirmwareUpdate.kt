package com.evriren.lighting.services

import com.evriren.lighting.model.HubFlashUnit

import java.io.ByteArrayInputStream

/**
 * Extension function for updating a connected flash unit's firmware
 */
fun HubService.startFirmwareUpdate(hubMACAddress: String, updateState: FirmwareUpdateState, firmwareData: ByteArray, hubFlashUnit: HubFlashUnit) {

    // Scanning stops before the update starts. If no service is connected for this address, the
    // update still goes ahead.
    csxcvServiceForMACAddress(hubMACAddress)?.stopScanForFlashUnits()

    // Update state on the service
    getFirmwareUpdateState().value = updateState

    flashUnitFirmwareInputStream = ByteArrayInputStream(firmwareData)

    this.sendStartFlashUnitFirmwareCommandForHubFlashUnit(hubFlashUnit)
}
