/*
 * Exposes HubService and SetupService LiveData to FlashUnitsFragment without transforming any
 * values. Connection state and the two prompt flags pass through distinctUntilChanged, so an equal
 * repeated value does not re-trigger the fragment's observers.
 */
package com.evriren.lighting.flash_units

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.evriren.lighting.model.SetupAndSetupFlashUnits
import com.evriren.lighting.services.HubService
import com.evriren.lighting.services.ScanningState
import com.evriren.lighting.services.SetupService

class FlashUnitsViewModel(
    hubService: HubService,
    setupService: SetupService
) : ViewModel() {

    val connectionState: LiveData<HubService.ConnectionState> =
        hubService.getConnectionState().distinctUntilChanged()

    private val _shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit = hubService.getShouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit()
    /**
     * The getter builds a new distinct LiveData on each read, so each observer should read it
     * once; the fragment does so when subscribing.
     */
    val shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit: LiveData<Boolean>
        get() = _shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.distinctUntilChanged()

    private val _shouldRefreshUIForNewFlashUnitState = hubService.getShouldRefreshUIForNewFlashUnitState()
    val shouldRefreshUIForNewFlashUnitState: LiveData<Boolean>
        get() = _shouldRefreshUIForNewFlashUnitState.distinctUntilChanged()

    val currentSetupAndFlashUnits: LiveData<SetupAndSetupFlashUnits?> =
        setupService.currentSetupAndSetupFlashUnits()

    /**
     * Scanning state and the two per-MAC maps are the service's LiveData as is.
     */
    val scanningState: LiveData<ScanningState> = hubService.getCSXCVServiceScanningState()
    val connectedCSXCVFlashUnitsByMACAddress = hubService.getConnectedCSXCVFlashUnitsByMACAddress()
    val discoveredCSXCVFlashUnitsByMACAddress = hubService.getDiscoveredCSXCVFlashUnitsByMACAddress()
}
