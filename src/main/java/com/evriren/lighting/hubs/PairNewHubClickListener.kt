/*
 * Wraps a no-argument lambda so the list can report a tap on pair new hub.
 */
package com.evriren.lighting.hubs

class PairNewHubClickListener(private val clickListener: () -> Unit) {
    fun onPairNewHubClicked() = clickListener()
}
