/*
 * Holds nine callbacks for the events of a flash unit row and forwards each event to its callback
 * unchanged. FlashUnitsFragment builds one from its lambdas and hands it to FlashUnitsListAdapter,
 * so the adapter raises events without knowing how they are handled. Every callback receives the
 * SetupFlashUnit of the row that raised the event.
 */
package com.evriren.lighting.flash_units

import com.evriren.lighting.model.SetupFlashUnit

class FlashUnitListener(private val onOffSwitchListener: (checked: Boolean, setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val flashToggledListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val flashPowerListener: (newPower: Double, setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val modelingLightToggledListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val modelingLightPowerListener: (newPower: Double, setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val settingsButtonClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val missingFlashUnitClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val disconnectedFlashUnitClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit,
                        private val hiddenFlashUnitClickListener: (setupFlashUnit: SetupFlashUnit) -> Unit
) {

    /**
     * Passes the new switch state, so the receiver sets isOn rather than flipping it.
     */
    fun onOffSwitchWasUpdated(isOn: Boolean, setupFlashUnit: SetupFlashUnit) {
        onOffSwitchListener.invoke(isOn, setupFlashUnit)
    }

    /**
     * Carries no value; the receiver works out the new flash state from the unit itself.
     */
    fun flashOnOffWasToggled(setupFlashUnit: SetupFlashUnit) {
        flashToggledListener.invoke(setupFlashUnit)
    }

    /**
     * The raw slider value is passed through; FlashUnitsFragment turns it into a power level by
     * negating it and multiplying by ten.
     */
    fun flashPowerUpdated(newValue: Double, setupFlashUnit: SetupFlashUnit) {
        flashPowerListener.invoke(newValue, setupFlashUnit)
    }

    fun modelingLightWasToggled(setupFlashUnit: SetupFlashUnit) {
        modelingLightToggledListener.invoke(setupFlashUnit)
    }

    /**
     * Same raw slider value; the fragment decides from the unit's model mode whether it becomes a
     * power or an offset.
     */
    fun modelingLightPowerUpdated(newValue: Double, setupFlashUnit: SetupFlashUnit) {
        modelingLightPowerListener.invoke(newValue, setupFlashUnit)
    }

    fun settingButtonWasClicked(setupFlashUnit: SetupFlashUnit) {
        settingsButtonClickListener.invoke(setupFlashUnit)
    }

    fun missingFlashUnitClicked(setupFlashUnit: SetupFlashUnit) {
        missingFlashUnitClickListener.invoke(setupFlashUnit)
    }

    fun disconnectedFlashUnitClicked(setupFlashUnit: SetupFlashUnit) {
        disconnectedFlashUnitClickListener.invoke(setupFlashUnit)
    }

    fun hiddenFlashUnitClicked(setupFlashUnit: SetupFlashUnit) {
        hiddenFlashUnitClickListener.invoke(setupFlashUnit)
    }
}
