/*
 * Forwards the hub whose frequency should change to the wrapped lambda.
 */
package com.evriren.lighting.hubs

import com.evriren.lighting.model.Hub

class UpdateFrequencyClickListener(private val clickListener: (Hub) -> Unit) {
    fun onUpdateFrequencyClicked(hub: Hub) = clickListener(hub)
}
