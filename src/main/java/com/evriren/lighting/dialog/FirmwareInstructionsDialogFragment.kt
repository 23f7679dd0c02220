/*
 * Dialog that shows firmware update instructions for one hub. The OK button closes it and starts
 * FirmwareUpdateActivity, passing the hub and its current firmware version as extras. The hub is
 * read back from the fragment arguments every time it is needed.
 */
package com.evriren.lighting.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import com.evriren.lighting.databinding.DialogFirmwareInstructionsBinding
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity
import com.evriren.lighting.model.Hub

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FirmwareInstructionsDialogFragment(): Hilt_FirmwareInstructionsDialogFragment() {
    /**
     * The hub is kept in the arguments, so a dialog that the system recreates still has it.
     */
    constructor(hub: Hub) : this() {
        arguments = bundleOf("hub" to hub)
    }

    /**
     * Reads the arguments on every access. It throws if the fragment has no arguments, or if they
     * hold no "hub" entry, for example when the no-argument constructor was used alone.
     */
    val hub: Hub
        get() = requireArguments().getParcelable("hub")!!

    private lateinit var binding: DialogFirmwareInstructionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFirmwareInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.okButton.setOnClickListener {
            dismiss()

            // Go to the firmware update Activity
            val intent = Intent(requireContext(), FirmwareUpdateActivity::class.java)
            intent.putExtra(FirmwareUpdateActivity.HUB_TO_UPDATE_EXTRA, hub)
            // The hub's version at this moment is also sent as a separate extra, as the version
            // the update starts from.
            intent.putExtra(FirmwareUpdateActivity.FIRMWARE_VERSION_TO_UPDATE_FROM_EXTRA, hub.firmwareVersion)
            startActivity(intent)
        }
    }
}
