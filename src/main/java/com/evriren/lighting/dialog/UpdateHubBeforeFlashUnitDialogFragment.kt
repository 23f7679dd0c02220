/*
 * Shows a dialog with two buttons: one dismisses it and then calls the listener's goToHubsPressed,
 * the other only dismisses it. The view binding is inflated in onCreateView and wired up in
 * onViewCreated, and the listener has to be given through setActionListener before the go-to-hubs
 * button is tapped.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evriren.lighting.databinding.DialogUpdateHubBeforeFlashUnitBinding

import dagger.hilt.android.AndroidEntryPoint

const val GO_TO_HUBS_RESULT_CODE = 103

@AndroidEntryPoint
class UpdateHubBeforeFlashUnitDialogFragment : Hilt_UpdateHubBeforeFlashUnitDialogFragment() {
    private lateinit var binding: DialogUpdateHubBeforeFlashUnitBinding
    /**
     * Lateinit with no default, so a go-to-hubs tap before setActionListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateHubBeforeFlashUnitActionCallback: UpdateHubBeforeFlashUnitActions

    /**
     * Interface definition for a callback to be invoked when the user presses a button in the
     * UpdateHubBeforeFlashUnitDialogFragment
     */
    interface UpdateHubBeforeFlashUnitActions {
        fun goToHubsPressed()
    }

    /**
     * Assign callback
     */
    fun setActionListener(callback: UpdateHubBeforeFlashUnitActions) {
        updateHubBeforeFlashUnitActionCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the returned root to the fragment
        // framework.
        binding = DialogUpdateHubBeforeFlashUnitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Go To Hubs Button
        binding.goToHubsButton.setOnClickListener {
            // The dialog is dismissed first, so the listener runs with it already closing.
            dismiss()
            updateHubBeforeFlashUnitActionCallback.goToHubsPressed()
        }

        // Update All Later Button
        binding.updateAllLaterButton.setOnClickListener {
            dismiss()
        }
    }
}
