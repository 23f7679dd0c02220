/*
 * Wraps a callback that runs when the clear-current-setup row is clicked.
 */
package com.evriren.lighting.adapters

class ClearCurrentSetupClickListener(private val clickListener: () -> Unit) {
    fun clearCurrentSetupWasClicked() {
        clickListener.invoke()
    }
}
