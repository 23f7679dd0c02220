/*
 * A closed set of firmware update outcomes; only UpdateFailed carries data, an error message.
 */
package com.evriren.lighting.services

sealed class FirmwareUpdateStatus {
    object Updating : FirmwareUpdateStatus()

    object WaitingForReboot : FirmwareUpdateStatus()

    object UpdateCompleted : FirmwareUpdateStatus()

    class UpdateFailed(val error: String) : FirmwareUpdateStatus()
}
