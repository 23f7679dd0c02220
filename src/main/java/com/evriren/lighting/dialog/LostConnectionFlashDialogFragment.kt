/*
 * Variant of the disconnected flash unit dialog that only supplies the lost-connection layout. The
 * buttons, their visibility and their callbacks all come from the base class.
 */
package com.evriren.lighting.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.evriren.lighting.databinding.DialogFlashLostConnectionBinding
import com.evriren.lighting.model.SetupFlashUnit

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LostConnectionFlashDialogFragment(
    setupFlashUnit: SetupFlashUnit,
    disconnectedFlashUnitDialogFragmentListener: DisconnectedFlashUnitDialogFragmentListener
) : Hilt_LostConnectionFlashDialogFragment(setupFlashUnit, disconnectedFlashUnitDialogFragmentListener) {

    private lateinit var binding: DialogFlashLostConnectionBinding

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // attachToRoot is false because the fragment attaches the returned root itself. The base
        // class then binds the shared buttons inside this root.
        binding = DialogFlashLostConnectionBinding.inflate(inflater, container, false)
        return binding
    }
}
