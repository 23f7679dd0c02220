/*
 * Lets the user rename a saved setup. The setup's id and name travel in the fragment arguments,
 * and the setup property rebuilds a Setup from them on every read. The field starts with the
 * current name. A non-blank entry goes to SetupService.renameSetup and closes the dialog, while a
 * blank entry marks the underline as an error.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.evriren.lighting.R
import com.evriren.lighting.databinding.DialogRenameSetupBinding
import com.evriren.lighting.model.Setup
import com.evriren.lighting.model.SetupRepository
import com.evriren.lighting.services.SetupService

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RenameSetupDialogFragment(): Hilt_RenameSetupDialogFragment() {
    /**
     * The setup's id and name are kept in the arguments, so a dialog that the system recreates
     * still renames it.
     */
    constructor(setup: Setup) : this() {
        arguments = bundleOf("setup_id" to setup.id, "setup_name" to setup.name)
    }

    /**
     * A new Setup is built on each read. requireArguments throws when no arguments were set, a
     * missing id reads as 0 and a missing name reads as null.
     */
    val setup: Setup
        get() = Setup(requireArguments().getInt("setup_id"), requireArguments().getString("setup_name"))

    @Inject
    lateinit var setupRepository: SetupRepository

    @Inject
    lateinit var setupService: SetupService

    private lateinit var binding: DialogRenameSetupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRenameSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The field is prefilled each time the view is created, so the user edits the existing
        // name instead of retyping it.
        binding.setupNameInput.setText(setup.name)

        binding.renameSetup.setOnClickListener {
            val name = binding.setupNameInput.text.toString()

            // Whitespace-only names are rejected too, and the dialog stays open.
            if (name.isBlank()) {
                binding.inputWithUnderline.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.textview_with_error_divider)
            } else {
                setupService.renameSetup(setup, name)
                dismiss()
            }
        }
    }
}
