/*
 * Exposes the two LiveData streams the hubs screen needs: paired hubs from the repository, with
 * repeated equal lists filtered out, and the set of connected Bluetooth devices straight from the
 * hub service.
 */
package com.evriren.lighting.hubs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.evriren.lighting.model.Hub
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.services.HubService
import com.polidea.rxandroidble2.RxBleDevice

class HubsViewModel (
    hubsRepository: HubRepository,
    hubService: HubService
) : ViewModel() {
    private val _hubs = hubsRepository.observeAllPaired().distinctUntilChanged()
    val hubs: LiveData<List<Hub>> = _hubs

    private val _connectedHubs = hubService.getConnectedHubs()
    val connectedHubs: LiveData<Set<RxBleDevice>> = _connectedHubs
}
