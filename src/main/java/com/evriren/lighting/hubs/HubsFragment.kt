/*
 * Builds the hubs screen, a list of paired hubs whose rows report user actions through five
 * listener objects, each wired here to a lambda. Pairing opens the pairing activity. Unpairing and
 * frequency changes go through confirmation dialogs before calling the hub service. Firmware opens
 * an instructions dialog, and the TTL switch writes straight to the device. Four LiveData streams
 * feed the list, two from the view model and two from the hub service, and each pushes its latest
 * value into the adapter. The binding is a lateinit set in onCreateView, so nothing may read it
 * before the view exists.
 */
package com.evriren.lighting.hubs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.lighting.R
import com.evriren.lighting.activities.PairingActivity
import com.evriren.lighting.activities.SHOULD_DISMISS_ONLY
import com.evriren.lighting.databinding.FragmentHubsBinding
import com.evriren.lighting.dialog.FirmwareInstructionsDialogFragment
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.services.HubService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HubsFragment() : Hilt_HubsFragment() {
    private val viewModel: HubsViewModel by viewModels()
    private lateinit var binding: FragmentHubsBinding

    @Inject lateinit var hubRepository: HubRepository
    @Inject lateinit var hubService: HubService

    /**
     * Labels for the frequency picker: index i shows frequency i + 1, so the sixteen entries cover
     * frequencies 1 to 16.
     */
    private val frequencyMap = arrayOf("One", "Two", "Three", "Four", "Five",
        "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
        "Thirteen", "Fourteen", "Fifteen", "Sixteen")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHubsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HubsAdapter(
            PairNewHubClickListener {
                val intent: Intent = Intent(activity, PairingActivity::class.java)
                // Passes true here, while the unpair path below passes false together with
                // task-clearing flags.
                intent.putExtra(SHOULD_DISMISS_ONLY, true)
                startActivity(intent)
            },
            UnpairHubClickListener {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                builder
                    .setTitle("Unpair HUB")
                    .setPositiveButton("UNPAIR") { dialog, which ->
                        analyticsService.logHubUnpaired()
                        // Unpair and the paired-hubs check run in one coroutine that is not tied
                        // to this fragment's lifecycle, so it keeps the activity it was started from.
                        val activity = requireActivity()
                        GlobalScope.launch {
                            // Here it is the Hub handed to the unpair listener, not the dialog,
                            // and its MAC address picks the hub to drop.
                            hubService.unpairFromHubWithMACAddress(it.macAddress)
                            // No hubs left: restart the pairing flow as a fresh task
                            if (hubRepository.pairedHubs.isNullOrEmpty()) {
                                val intent: Intent = Intent(activity, PairingActivity::class.java)
                                intent.putExtra(SHOULD_DISMISS_ONLY, false)
                                // CLEAR_TASK with NEW_TASK removes every activity in the current
                                // task, including this screen's host, so Back cannot return to a
                                // hub list that has no hubs.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(intent)
                            }
                        }
                    }
                    .setNegativeButton("CANCEL") { dialog, which -> }
                    .setMessage("Please confirm that you want to unpair this HUB from your device.")
                val dialog = builder.create()
                dialog.show()
            },
            UpdateFrequencyClickListener {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                // A hub with no stored frequency starts at 1. For example, frequency 3 preselects
                // index 2, which is "Three".
                var selection = it.frequency ?: 1
                builder
                    .setTitle("Select your Frequency")
                    .setPositiveButton("OK") { dialog, which ->
                        val rxBleDevice = hubService.getRxBleDeviceForMACAddress(it.macAddress)
                        // If the hub service has no device for this MAC address, OK does nothing
                        // and the dialog just closes.
                        if (rxBleDevice != null) {
                            hubService.updateFrequencyForDevice(rxBleDevice, selection)
                            hubService.scanActiveOrAllChannels(rxBleDevice)
                        }
                    }
                    .setNegativeButton("CANCEL") { dialog, which -> }
                    .setSingleChoiceItems(frequencyMap, (selection - 1)) {
                        // Converts the tapped index back to a frequency, so tapping "Six" (index
                        // 5) sets 6. OK sends whatever selection holds, which is the original
                        // value if nothing was tapped.
                        dialog, which -> selection = which + 1
                    }
                val dialog = builder.create()
                dialog.show()
                // The background is set on the dialog's list only after show(), once the dialog
                // has built its content.
                dialog.listView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.textview_with_divider))
            },
            UpdateFirmwareClickListener {
                // The dialog receives the hub itself. The tag names the fragment in the parent
                // fragment manager.
                FirmwareInstructionsDialogFragment(it).show(parentFragmentManager, "instructions")
            },
            TTLModeToggledListener { hub, isOn ->
                val rxBleDevice = hubService.getRxBleDeviceForMACAddress(hub.macAddress)
                // A toggle for a hub that the hub service has no device for is dropped without
                // feedback.
                if (rxBleDevice != null) {
                    hubService.updateTTLModeEnabledForDevice(rxBleDevice, isOn)
                }
            }
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // These observers use the view as lifecycle owner, so they end with this screen's view.
        viewModel.hubs.observe(viewLifecycleOwner) {
            adapter.updateHubs(it)
        }

        // Firmware and flash-unit state come straight from the hub service rather than the view
        // model, and each emission goes to the adapter as it arrives.
        hubService.getConnectedHubsNeedingFirmwareUpdates().observe(viewLifecycleOwner) {
            adapter.updateHubsNeedingFirmwareUpdates(it)
        }

        hubService.getConnectedCSXCVFlashUnitsByMACAddress().observe(viewLifecycleOwner) {
            adapter.updateConnectedFlashUnitsByMACAddress(it)
        }

        viewModel.connectedHubs.observe(viewLifecycleOwner) {
            adapter.updateConnectedHubs(it)
        }
    }
}
