/*
 * Forwards the create-new-setup click to the callback supplied at construction.
 */
package com.evriren.lighting.setups

class SetupsFragmentListener(private val createNewSetupClicked: () -> Unit) {
    fun createNewSetupWasClicked() {
        createNewSetupClicked.invoke()
    }
}
