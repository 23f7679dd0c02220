/*
 * Holds navigation state that outlives the activity. It exposes the hubs from HubService that need
 * firmware updates, passed through distinctUntilChanged so observers fire only when the set
 * changes, plus flags that order the update dialog after the initial setup dialog.
 */
package com.evriren.lighting.navigator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.evriren.lighting.services.HubService
import com.polidea.rxandroidble2.RxBleDevice
import javax.inject.Inject

class NavigatorViewModel @Inject constructor(
    hubService: HubService
) : ViewModel() {

    var hasShownNeedsFirmwareUpdateDialog = false

    var hasDelayedShowingFirmwareUpdateDialog = false

    val connectedHubsNeedingFirmwareUpdates: LiveData<Set<RxBleDevice>> =
        hubService.getConnectedHubsNeedingFirmwareUpdates().distinctUntilChanged()

    val hasShownInitialSetupDialog = MutableLiveData(false)
}
