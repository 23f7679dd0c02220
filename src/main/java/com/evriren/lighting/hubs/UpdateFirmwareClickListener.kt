/*
 * Forwards the hub chosen for a firmware update to the wrapped lambda.
 */
package com.evriren.lighting.hubs

import com.evriren.lighting.model.Hub

class UpdateFirmwareClickListener(private val clickListener: (Hub) -> Unit) {
    fun onUpdateFirmwareClicked(hub: Hub) = clickListener(hub)
}
