/*
 * Wraps a callback that runs when the create-new-setup button is clicked.
 */
package com.evriren.lighting.adapters

class CreateNewSetupClickListener(private val clickListener: () -> Unit) {
    fun createNewSetupWasClicked() {
        clickListener.invoke()
    }
}
