/*
 * Variant of the disconnected flash unit dialog for a flash unit reported as missing. It supplies
 * its own layout and then writes the unit's name into the layout's message text.
 */
package com.evriren.lighting.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.evriren.lighting.databinding.DialogFlashMissingBinding
import com.evriren.lighting.model.SetupFlashUnit

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MissingFlashDialogFragment(
    setupFlashUnit: SetupFlashUnit,
    disconnectedFlashUnitDialogFragmentListener: DisconnectedFlashUnitDialogFragmentListener
) : Hilt_MissingFlashDialogFragment(setupFlashUnit, disconnectedFlashUnitDialogFragmentListener) {

    private lateinit var binding: DialogFlashMissingBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        binding = DialogFlashMissingBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * super runs first, so the base class sets up the buttons before the text changes. Every "%"
     * is replaced, so "% is missing" with the name "Key" becomes "Key is missing". If the name is
     * null, the text is set back to itself and keeps the "%".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Put the flash unit's name in place of the "%" placeholder
        binding.missingText.text = setupFlashUnit.name?.let { flashUnitName ->
            binding.missingText.text.toString().replace("%", flashUnitName)
        } ?: binding.missingText.text
    }
}
