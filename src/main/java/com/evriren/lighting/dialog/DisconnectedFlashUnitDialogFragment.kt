/*
 * Base dialog for a setup flash unit that is disconnected. A subclass supplies the main layout
 * through onCreateViewBinding, and this class binds the shared button layout to the same root
 * view. Each button reports the flash unit to the listener it was given, then closes the dialog.
 * onCreateView must run before onViewCreated, because the button binding is only set there.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.evriren.lighting.databinding.DisconnectedFlashUnitDialogButtonsBinding
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.services.HubService

import javax.inject.Inject

abstract class DisconnectedFlashUnitDialogFragment(
    val setupFlashUnit: SetupFlashUnit,
    private val disconnectedFlashUnitDialogFragmentListener: DisconnectedFlashUnitDialogFragmentListener
) : BaseDialogFragment() {
    @Inject lateinit var hubService: HubService

    private lateinit var disconnectedFlashUnitDialogButtonsBinding: DisconnectedFlashUnitDialogButtonsBinding

    /**
     * The returned binding must not be null, because onCreateView unwraps it with !!. Its root
     * must contain the views of the button layout, since bind() looks them up by id within that
     * root.
     */
    protected abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup? = null
    ): ViewBinding?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the inflater is passed, so container takes its default of null.
        val viewBinding = onCreateViewBinding(inflater)
        // Binds the shared buttons to the same root that the subclass inflated, so both bindings
        // refer to one view tree.
        disconnectedFlashUnitDialogButtonsBinding = DisconnectedFlashUnitDialogButtonsBinding.bind(viewBinding!!.root)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Flash units on standby (setup id 0) can't be removed from a setup
        if(setupFlashUnit.setupId == 0) {
            // For example, a unit with setupId 0 shows only the scan, hide and cancel buttons.
            disconnectedFlashUnitDialogButtonsBinding.removeFromSetupButton.visibility = View.GONE
        } else {
            disconnectedFlashUnitDialogButtonsBinding.removeFromSetupButton.visibility = View.VISIBLE
        }

        // Each action button calls the listener before dismiss(). Cancel only dismisses and
        // reports nothing.
        disconnectedFlashUnitDialogButtonsBinding.scanForFlashUnitButton.setOnClickListener {
            disconnectedFlashUnitDialogFragmentListener.scanForFlashUnitButtonWasClicked(setupFlashUnit)
            dismiss()
        }

        disconnectedFlashUnitDialogButtonsBinding.hideUntilDiscoveredButton.setOnClickListener {
            disconnectedFlashUnitDialogFragmentListener.hideUntilDiscoveredButtonWasClicked(setupFlashUnit)
            dismiss()
        }

        disconnectedFlashUnitDialogButtonsBinding.removeFromSetupButton.setOnClickListener {
            disconnectedFlashUnitDialogFragmentListener.removeFromSetupButtonWasClicked(setupFlashUnit)
            dismiss()
        }

        disconnectedFlashUnitDialogButtonsBinding.cancelButton.setOnClickListener {
            dismiss()
        }
    }
}
