/*
 * Bundles the three per-setup callbacks into one object that rows can hold. Each method forwards
 * the clicked Setup to its matching lambda.
 */
package com.evriren.lighting.adapters

import com.evriren.lighting.model.Setup

class SetupListener(
    private val selectSetupClicked: (Setup) -> Unit,
    private val editSetupClicked: (Setup) -> Unit,
    private val deleteSetupClicked: (Setup) -> Unit
) {

    fun selectSetupWasClicked(setup: Setup) {
        selectSetupClicked.invoke(setup)
    }

    fun editSetupWasClicked(setup: Setup) {
        editSetupClicked.invoke(setup)
    }

    fun deleteSetupWasClicked(setup: Setup) {
        deleteSetupClicked.invoke(setup)
    }

}
