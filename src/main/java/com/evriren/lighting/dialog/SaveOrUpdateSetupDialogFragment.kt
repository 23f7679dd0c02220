/*
 * Asks whether to save the current setup as a new one or update it in place, showing the current
 * setup's name and a message supplied by the caller. Save as new closes this dialog and opens
 * NewSetupDialogFragment on the same fragment manager. Update calls
 * SetupService.updateCurrentSetup, and cancel only closes.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import com.evriren.lighting.databinding.DialogSaveOrUpdateSetupBinding
import com.evriren.lighting.services.SetupService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SaveOrUpdateSetupDialogFragment(): Hilt_SaveOrUpdateSetupDialogFragment() {
    /**
     * The text is kept in the arguments, so a dialog that the system recreates still shows it.
     */
    constructor(dialogText: String) : this() {
        arguments = bundleOf("dialog_text" to dialogText)
    }

    /**
     * The !! throws if the fragment was created without a dialog_text argument, so it has to be
     * built through the String constructor.
     */
    private val dialogText: String
        get() = requireArguments().getString("dialog_text")!!

    @Inject
    lateinit var setupService: SetupService

    private lateinit var binding: DialogSaveOrUpdateSetupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSaveOrUpdateSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current value is read only once. If it is null or has no name, the layout's default
        // text stays, and later changes are not shown.
        val setupAndSetupFlashUnits = setupService.currentSetupAndSetupFlashUnits().value
        setupAndSetupFlashUnits?.setup?.name?.let {
            binding.setupName.text = it
        }

        binding.dialogText.text = dialogText

        binding.saveAsNew.setOnClickListener {
            dismiss()
            // The new dialog goes to the fragment manager that hosts this one.
            NewSetupDialogFragment().show(parentFragmentManager, "new")
            analyticsService.logFlashUnitSetupSaveAsNew()
        }

        binding.updateCurrent.setOnClickListener {
            setupService.updateCurrentSetup()
            analyticsService.logFlashUnitSetupUpdate()
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
