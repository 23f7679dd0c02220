/*
 * Forwards a hub and its new TTL switch state to the wrapped lambda.
 */
package com.evriren.lighting.hubs

import com.evriren.lighting.model.Hub

class TTLModeToggledListener(private val toggledListener: (hub: Hub, isOn: Boolean) -> Unit) {
    fun onTTLModeToggled(hub: Hub, isOn: Boolean) = toggledListener(hub, isOn)
}
