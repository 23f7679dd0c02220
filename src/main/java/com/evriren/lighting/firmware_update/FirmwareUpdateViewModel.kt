/*
 * Turns HubService's firmware update state into three LiveData streams for an update screen: an
 * uppercase status line, a percentage and a dismiss flag. A caller first runs one of the start
 * methods. Those methods store the device type and the version being replaced, then ask HubService
 * to begin, and the status mapping reads those fields on later emissions. While mapping, it also
 * sends start, success and failure events to AnalyticsService, each at most once per view model,
 * guarded by private flags.
 */
package com.evriren.lighting.firmware_update

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.evriren.lighting.model.Hub
import com.evriren.lighting.services.AnalyticsService
import com.evriren.lighting.services.FirmwareUpdateStatus
import com.evriren.lighting.services.HubService

class FirmwareUpdateViewModel(
    private val hubService: HubService,
    private val analyticsService: AnalyticsService
) : ViewModel() {
    /**
     * Runs on each state emission. An Updating state with no new version yet shows the fetching
     * text and logs nothing. Only the device types HUB, LINK and CELESTIAL produce analytics
     * events; any other value, null included, still yields text but logs nothing. The second map
     * uppercases the result, so "Firmware Update Succeeded" shows as FIRMWARE UPDATE SUCCEEDED.
     */
    val text: LiveData<String> =
        hubService.getFirmwareUpdateState().map { firmwareUpdateState ->
            when (val status = firmwareUpdateState.status) {
                FirmwareUpdateStatus.Updating -> {
                    // The version is saved so the later success and failure events can report it;
                    // until an Updating state carries one, those events send Unknown.
                    firmwareUpdateState.newFirmwareVersion?.let { newVersion ->
                        newFirmwareVersion = newVersion
                        if (!hasLoggedFirmwareStarted) {
                            hasLoggedFirmwareStarted = true
                            if (deviceType == "HUB") {
                                analyticsService.logHubFirmwareUpdateStarted(
                                    firmwareVersionToUpdateFrom,
                                    newVersion
                                )
                            } else if (deviceType == "LINK") {
                                analyticsService.logLinkFirmwareUpdateStarted(
                                    firmwareVersionToUpdateFrom,
                                    newVersion
                                )
                            } else if (deviceType == "CELESTIAL") {
                                analyticsService.logCelestialFirmwareUpdateStarted(
                                    firmwareVersionToUpdateFrom,
                                    newVersion
                                )
                            }
                        }
                        "Updating $deviceType Firmware to $newVersion"
                    } ?: "Fetching Latest Firmware"
                }
                FirmwareUpdateStatus.WaitingForReboot -> "Waiting for Device Reboot"
                // Success is reported with only the new version, taken from the last Updating
                // state that carried one.
                FirmwareUpdateStatus.UpdateCompleted -> {
                    if (!hasLoggedFirmwareCompleted) {
                        hasLoggedFirmwareCompleted = true
                        if (deviceType == "HUB") {
                            analyticsService.logHubFirmwareUpdateSuccessful(newFirmwareVersion)
                        } else if (deviceType == "LINK") {
                            analyticsService.logLinkFirmwareUpdateSuccessful(newFirmwareVersion)
                        } else if (deviceType == "CELESTIAL") {
                            analyticsService.logCelestialFirmwareUpdateSuccessful(newFirmwareVersion)
                        }
                    }
                    "Firmware Update Succeeded"
                }
                is FirmwareUpdateStatus.UpdateFailed -> {
                    // The failure reason comes from the status itself and appears both in the
                    // event and in the text.
                    if (!hasLoggedFirmwareFailed) {
                        hasLoggedFirmwareFailed = true
                        if (deviceType == "HUB") {
                            analyticsService.logHubFirmwareUpdateFailed(
                                firmwareVersionToUpdateFrom,
                                newFirmwareVersion,
                                status.error
                            )
                        } else if (deviceType == "LINK") {
                            analyticsService.logLinkFirmwareUpdateFailed(
                                firmwareVersionToUpdateFrom,
                                newFirmwareVersion,
                                status.error
                            )
                        } else if (deviceType == "CELESTIAL") {
                            analyticsService.logCelestialFirmwareUpdateFailed(
                                firmwareVersionToUpdateFrom,
                                newFirmwareVersion,
                                status.error
                            )
                        }
                    }
                    "Firmware Update Failed. Reason: ${status.error}"
                }
            }
        }.map { text ->
            text.toUpperCase()
        }

    /**
     * Percentage of firmware writes done, or 0 while either count is unknown. When both the ESP32
     * and F4 images are needed, each counts for half: with 30 of 60 writes done, an ESP_32 target
     * gives 25 and any other target gives 75. A single image with the same counts gives 50.
     */
    val progress: LiveData<Int> =
        hubService.getFirmwareUpdateState().map { firmwareUpdateState ->
            val expectedWrites = firmwareUpdateState.expectedFirmwareWrites
            val completedWrites = firmwareUpdateState.completedFirmwareWrites
            if (expectedWrites == null || completedWrites == null) {
                0
            } else {
                val writesPercentageComplete = if (firmwareUpdateState.needsESP32FirmwareUpdateState && firmwareUpdateState.needsF4FirmwareUpdate) {
                    if (firmwareUpdateState.target != HubService.OTAControlTarget.ESP_32) {
                        // F4 Firmware writes account for the second 50% of the OTA writes
                        50.0 + ((completedWrites.toDouble() / expectedWrites) * 50.0)
                    } else {
                        // ESP32 Firmware writes account for the first 50% of the OTA writes
                        (completedWrites.toDouble() / expectedWrites) * 50.0
                    }
                } else {
                    (completedWrites.toDouble() / expectedWrites) * 100.0
                }
                // toInt truncates toward zero, so 99.9 shows as 99 rather than rounding up to 100.
                writesPercentageComplete.toInt()
            }
        }

    /**
     * True once the update ends, whether it succeeded or failed.
     */
    val shouldDismiss: LiveData<Boolean> =
        hubService.getFirmwareUpdateState().map { firmwareUpdateState ->
            firmwareUpdateState.status == FirmwareUpdateStatus.UpdateCompleted ||
                firmwareUpdateState.status is FirmwareUpdateStatus.UpdateFailed
        }

    /**
     * Set by the start methods; it stays Unknown if the mapping runs before any start call.
     */
    private var firmwareVersionToUpdateFrom: String = "Unknown"
    private var newFirmwareVersion: String = "Unknown"
    /**
     * Each flag is set on the first matching status and nothing in this class clears it, so a
     * second update through the same view model sends no further events of that kind.
     */
    private var hasLoggedFirmwareStarted: Boolean = false
    private var hasLoggedFirmwareCompleted: Boolean = false
    private var hasLoggedFirmwareFailed: Boolean = false
    /**
     * Selects which analytics methods fire; null until a start method is called.
     */
    private var deviceType: String? = null

    /**
     * The fields are set before HubService is asked to update, so states emitted by that update
     * are logged under HUB with the right starting version.
     */
    fun startFirmwareUpdateForHub(hub: Hub, firmwareVersionToUpdateFrom: String) {
        deviceType = "HUB"
        this.firmwareVersionToUpdateFrom = firmwareVersionToUpdateFrom
        hubService.updateFirmwareForHubWithMACAddress(hub.macAddress)
    }

    /**
     * Unlike the hub variant, the device type comes from the caller and may be null; in that case
     * the progress text still shows but no analytics event is sent.
     */
    fun startFirmwareUpdateForHubFlashUnitID(hubFlashUnitID: Int, deviceType: String?, firmwareVersionToUpdateFrom: String) {
        this.deviceType = deviceType
        this.firmwareVersionToUpdateFrom = firmwareVersionToUpdateFrom
        hubService.updateFirmwareForHubFlashUnitID(hubFlashUnitID)
    }
}
