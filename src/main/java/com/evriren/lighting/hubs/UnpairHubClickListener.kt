/*
 * Forwards the hub whose unpair action was tapped to the wrapped lambda.
 */
package com.evriren.lighting.hubs

import com.evriren.lighting.model.Hub

class UnpairHubClickListener(private val clickListener: (Hub) -> Unit) {
    fun onUnpairHubClicked(hub: Hub) = clickListener(hub)
}
