/*
 * Gathers the three callbacks of the disconnected-flash dialog into one object that the dialog can
 * hold. Each method passes the clicked flash unit unchanged to its own lambda.
 */
package com.evriren.lighting.dialog

import com.evriren.lighting.model.SetupFlashUnit

/**
 * The order of the constructor arguments must match: scan, hide until discovered, remove from
 * setup.
 */
class DisconnectedFlashUnitDialogFragmentListener(
    private val scanForFlashUnitClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
    private val hideUntilDiscoveredClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
    private val removeFromSetupClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit
) {

    fun scanForFlashUnitButtonWasClicked(setupFlashUnit: SetupFlashUnit) {
        scanForFlashUnitClickListener.invoke(setupFlashUnit)
    }

    fun hideUntilDiscoveredButtonWasClicked(setupFlashUnit: SetupFlashUnit) {
        hideUntilDiscoveredClickListener.invoke(setupFlashUnit)
    }

    fun removeFromSetupButtonWasClicked(setupFlashUnit: SetupFlashUnit) {
        removeFromSetupClickListener.invoke(setupFlashUnit)
    }
}
