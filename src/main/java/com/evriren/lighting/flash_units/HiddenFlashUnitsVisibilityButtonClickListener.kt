/*
 * Wraps a no-argument callback run when the hidden flash units button is clicked.
 */
package com.evriren.lighting.flash_units

class HiddenFlashUnitsVisibilityButtonClickListener(private val clickListener: () -> Unit) {
    fun onHiddenFlashUnitsVisibilityButtonClicked()
    {
        clickListener.invoke()
    }
}
