/*
 * Shows the flash units of the current setup and turns user actions on them into commands sent
 * through HubService. Row events reach lambdas built in onViewCreated; these change the
 * SetupFlashUnit in place, send the change to the hub and redraw the list. LiveData from
 * FlashUnitsViewModel drives the adapter contents, the header text and which sections are visible.
 * Repository and HubService queries run in GlobalScope and post their results back through the
 * activity's UI thread, so a result that arrives after the fragment has left its activity is
 * dropped.
 */
package com.evriren.lighting.flash_units

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evriren.lighting.R
import com.evriren.lighting.activities.FlashDetailsActivity
import com.evriren.lighting.activities.HUB_FLASH_UNIT_ID_EXTRA_KEY
import com.evriren.lighting.activities.PairingActivity
import com.evriren.lighting.activities.SHOULD_DISMISS_ONLY
import com.evriren.lighting.databinding.FragmentFlashUnitsBinding
import com.evriren.lighting.dialog.DisconnectedFlashUnitDialogFragmentListener
import com.evriren.lighting.dialog.GO_TO_HUBS_RESULT_CODE
import com.evriren.lighting.dialog.LostConnectionFlashDialogFragment
import com.evriren.lighting.dialog.MissingFlashDialogFragment
import com.evriren.lighting.dialog.NewFeaturesDialogFragment
import com.evriren.lighting.dialog.NewSetupDialogFragment
import com.evriren.lighting.dialog.SaveOrUpdateSetupDialogFragment
import com.evriren.lighting.dialog.UpdateHubBeforeFlashUnitDialogFragment
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.model.Setup
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.model.SetupFlashUnitRepository
import com.evriren.lighting.services.HubService
import com.evriren.lighting.services.ModelMode
import com.evriren.lighting.services.SetupService
import com.evriren.lighting.services.removeSetupFlashUnit as removeSetupFlashUnitFromSetup
import com.evriren.lighting.services.SharedPreferencesService
import com.polidea.rxandroidble2.RxBleDevice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Request code for FlashDetailsActivity, matched in onActivityResult.
 */
const val FLASH_DETAILS_ACTIVITY_REQUEST_CODE = 102

@AndroidEntryPoint
class FlashUnitsFragment
/**
 * When true, every onViewCreated opens the new setup dialog. A fragment re-created by the system
 * through the no-argument constructor gets false.
 */
constructor(
    private val shouldPromptToCreateSetupOnLaunch: Boolean = false,
) : Hilt_FlashUnitsFragment() {

    // Assigned in onCreateView; the header and connection-state code below write to it, so they
    // must not run before the view exists.
    lateinit var binding: FragmentFlashUnitsBinding
    private val viewModel: FlashUnitsViewModel by viewModels()
    @Inject
    lateinit var setupFlashUnitRepository: SetupFlashUnitRepository
    @Inject
    lateinit var hubRepository: HubRepository
    @Inject
    lateinit var hubFlashUnitRepository: HubFlashUnitRepository
    @Inject
    lateinit var hubService: HubService
    @Inject
    lateinit var setupService: SetupService
    @Inject
    lateinit var sharedPreferencesService: SharedPreferencesService

    // Null until onViewCreated builds it, which is why the row callbacks reach it through a safe
    // call.
    var flashAdapter: FlashUnitsListAdapter? = null
    // Never assigned in this class; the host must set it before a GO_TO_HUBS result arrives, or
    // reading it throws UninitializedPropertyAccessException.
    lateinit var updateHubBeforeFlashUnitActions: UpdateHubBeforeFlashUnitDialogFragment.UpdateHubBeforeFlashUnitActions
    // Also never assigned here; onResume reads it when the new-features dialog is due, so it must
    // be set before then.
    lateinit var newFeaturesActions: NewFeaturesDialogFragment.NewFeaturesActions

    // Shared by the missing and lost-connection dialogs. It offers a targeted rescan, hiding the
    // unit until it is found again, or removing it from the setup.
    private val disconnectedFlashUnitDialogFragmentListener = DisconnectedFlashUnitDialogFragmentListener(
        scanForFlashUnitClickListener = { setupFlashUnit ->
            GlobalScope.launch {
                // Both lookups must succeed to know which hub and which channel to scan; otherwise
                // nothing happens.
                val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(setupFlashUnit.hubFlashUnitId)
                val channel = setupFlashUnit.channel
                if (hubFlashUnit == null || channel == null) {
                    return@launch
                }
                // Only the unit's own channel is scanned, on the hub that owns it; if no device is
                // found for that MAC address, no scan runs.
                val device = hubService.getRxBleDeviceForMACAddress(hubFlashUnit.hubMACAddress)
                device?.apply {
                    hubService.scanForFlashUnitsOnChannels(this, listOf(channel))
                }
            }
        },
        hideUntilDiscoveredClickListener = { setupFlashUnit ->
            setupFlashUnit.isOn = false
            hubService.sendCurrentConfigurationToSetupFlashUnit(setupFlashUnit)
            setupFlashUnit.isHiddenUntilDiscovered = true
            flashAdapter?.categorizeSetupFlashUnits()
            var isUnsavedSetup = false
            setupService.currentSetupAndSetupFlashUnits()?.value?.let {
               // A setup ID of 0 marks a setup not yet saved; with no current setup or no ID the
               // flag stays false, and the change is persisted.
               it.setup?.id?.let { id ->
                   isUnsavedSetup = (id == 0)
               }
            }
            if (!isUnsavedSetup) {
                // The unit is switched off and its configuration sent before it is hidden and the
                // list re-sorted, so the light stops while it sits in the hidden group. Only saved
                // setups get the hidden flag written to the repository.
                GlobalScope.launch {
                    setupFlashUnitRepository.updateIsHiddenUntilDiscovered(setupFlashUnit, true)
                }
            }
        },
        removeFromSetupClickListener = { setupFlashUnit ->
            val builder = AlertDialog.Builder(context)
            builder.setMessage("This will remove this flash unit and its settings from this setup. It will only re-appear on full scan.").apply {
                // Removal runs off the main thread; the dialog closes on either button, and Cancel
                // does nothing else.
                setPositiveButton("Yes, Remove") { _, _ ->
                    GlobalScope.launch { hubService.removeSetupFlashUnitFromSetup(setupFlashUnit) }
                }
                setNegativeButton("CANCEL") { _, _ ->

                }
            }
            // Create the AlertDialog object and show it
            builder.create().show()
        }
    )


    // Without setHasOptionsMenu, onCreateOptionsMenu and onOptionsItemSelected below would not be
    // called.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentFlashUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter takes two listener objects: FlashUnitListener for per-row events and
        // ScanForFlashUnitsClickListener for the scan buttons shown in the list. In the flash
        // toggle, a null flashIsOn counts as on, so the first toggle sets it to false.
        flashAdapter = FlashUnitsListAdapter(
            FlashUnitListener(
                onOffSwitchListener = { isOn, setupFlashUnit ->
                    getAnalyticsService().logFlashUnitVisibility(isOn)
                    setupFlashUnit.isOn = isOn
                    hubService.sendCurrentConfigurationToSetupFlashUnit(setupFlashUnit)
                    flashAdapter?.notifyDataSetChanged()
                },
                flashToggledListener = { setupFlashUnit ->
                    setupFlashUnit.flashIsOn = !(setupFlashUnit.flashIsOn ?: true)
                    getAnalyticsService().logFlashUnitFlashPowerVisibility(setupFlashUnit.flashIsOn == true)
                    hubService.sendCurrentConfigurationToSetupFlashUnit(setupFlashUnit)
                    flashAdapter?.notifyDataSetChanged()
                },
                flashPowerListener = { seekBarValue, setupFlashUnit ->
                    requireActivity().runOnUiThread {
                        // This listener alone moves to the UI thread before changing the unit. The
                        // slider value is negated, scaled by ten and rounded, so -2.34 becomes 23.
                        // Only the flash power is sent, not the whole configuration.
                        setupFlashUnit.flashPower = (-seekBarValue * 10).roundToInt()
                        hubService.sendFlashPowerToSetupFlashUnit(setupFlashUnit)
                        flashAdapter?.notifyDataSetChanged()
                    }
                },
                modelingLightToggledListener = { setupFlashUnit ->
                    if (setupFlashUnit.modelMode == ModelMode.Off.description()) {
                        // Turning the modeling light back on restores the mode it had before it
                        // was switched off, or Adjustable when none was recorded; modes are
                        // compared by their description strings.
                        if (setupFlashUnit.lastOnModelMode != null) {
                            setupFlashUnit.modelMode = setupFlashUnit.lastOnModelMode
                        } else {
                            setupFlashUnit.modelMode = ModelMode.Adjustable.description()
                        }
                    } else {
                        setupFlashUnit.modelMode = ModelMode.Off.description()
                    }
                    getAnalyticsService().logFlashUnitModelingVisibility(setupFlashUnit.modelMode != ModelMode.Off.description())
                    hubService.sendCurrentConfigurationToSetupFlashUnit(setupFlashUnit)
                    flashAdapter?.notifyDataSetChanged()
                },
                modelingLightPowerListener = { seekBarValue, setupFlashUnit ->
                    when (setupFlashUnit.modelMode) {
                        // Adjustable mode treats the slider as power and Track mode treats it as
                        // offset, both scaled like flash power. In any other mode neither value
                        // changes, yet the update is still sent.
                        ModelMode.Adjustable.description() -> {
                            setupFlashUnit.modelingLightPower = (-seekBarValue * 10).roundToInt()
                        }
                        ModelMode.Track.description() -> {
                            setupFlashUnit.modelingLightOffset = (-seekBarValue * 10).roundToInt()
                        }
                    }
                    hubService.updateModelingLightPowerForSetupFlashUnit(setupFlashUnit)
                    flashAdapter?.notifyDataSetChanged()
                },
                settingsButtonClickListener = { setupFlashUnit ->
                    val intent = Intent(context, FlashDetailsActivity::class.java)
                    intent.putExtra(HUB_FLASH_UNIT_ID_EXTRA_KEY, setupFlashUnit.hubFlashUnitId)
                    startActivityForResult(intent, FLASH_DETAILS_ACTIVITY_REQUEST_CODE)
                },
                missingFlashUnitClickListener = { setupFlashUnit ->
                    val dialogFragment = MissingFlashDialogFragment(setupFlashUnit, disconnectedFlashUnitDialogFragmentListener)
                    dialogFragment.show(parentFragmentManager, null)
                },
                disconnectedFlashUnitClickListener = {
                    val dialogFragment = LostConnectionFlashDialogFragment(it, disconnectedFlashUnitDialogFragmentListener)
                    dialogFragment.show(parentFragmentManager, null)
                },
                hiddenFlashUnitClickListener = {
                    val builder = AlertDialog.Builder(context)
                    builder.setMessage("Restore this flash unit?").apply {
                        // Restoring clears the hidden flag and re-sorts the list right away. The
                        // repository is updated only when the unit's own setupId is not 0, the
                        // same unsaved marker used elsewhere.
                        setPositiveButton("Yes, Restore") { _, _ ->
                            it.isHiddenUntilDiscovered = false
                            flashAdapter?.categorizeSetupFlashUnits()
                            if (it.setupId != 0) {
                                GlobalScope.launch {
                                    setupFlashUnitRepository.updateIsHiddenUntilDiscovered(it, false)
                                }
                            }
                        }
                        setNegativeButton("CANCEL") { _, _ ->

                        }
                    }
                    // Create the AlertDialog object and show it
                    builder.create().show()
                }
            ),
            ScanForFlashUnitsClickListener(
                scanActiveChannelsClickListener = {
                    getAnalyticsService().logFlashUnitsSearch()
                    viewModel.currentSetupAndFlashUnits.value?.apply {
                        // Scans only the channels active in the current setup, across all
                        // connected hubs, and does nothing while the setup LiveData has no value.
                        // The other button scans every channel on each connected hub.
                        hubService.scanActiveChannelsOnAllConnectedHubs(this)
                    }
                },
                scanAllChannelsClickListener = {
                    getAnalyticsService().logFlashUnitsSearch()
                    hubService.getConnectedHubs().value?.let { connectedHubs ->
                        for (hub in connectedHubs) {
                            hubService.scanForFlashUnitsOnAllChannels(hub)
                        }
                    }
                }
            )
        )

        binding.flashUnitList.layoutManager = LinearLayoutManager(context)
        binding.flashUnitList.adapter = flashAdapter

        // Null emissions are ignored. Each emission refreshes the rows, starts a background
        // firmware check for them and rebuilds the header.
        viewModel.currentSetupAndFlashUnits.observe(requireActivity()) { setupAndFlashUnits ->
            setupAndFlashUnits ?: return@observe
            flashAdapter?.updateSetupFlashUnits(setupAndFlashUnits.setupFlashUnits)
            updateSetupFlashUnitsNeedingFirmwareUpdates(setupAndFlashUnits.setupFlashUnits)
            updateHeaderWithSetup(setupAndFlashUnits.setup)
        }

        // Same action as the list's scan-all button: every channel on each connected hub, logged
        // as a search in analytics.
        binding.searchForUnits.setOnClickListener {
            getAnalyticsService().logFlashUnitsSearch()
            hubService.getConnectedHubs().value?.let { connectedHubs ->
                for (hub in connectedHubs) {
                    hubService.scanForFlashUnitsOnAllChannels(hub)
                }
            }
        }

        binding.pairNewHubButton.setOnClickListener {
            val intent = Intent(activity, PairingActivity::class.java)
            intent.putExtra(SHOULD_DISMISS_ONLY, true)
            startActivity(intent)
        }

        binding.triggerTestFlash.setOnClickListener {
            hubService.triggerTestFlashForConnectedHubs()
        }

        // The header is rebuilt too, because it shows the first connected hub's frequency, and the
        // connected hubs can change along with the connection state.
        viewModel.connectionState.observe(viewLifecycleOwner) {
            updateUIForCurrentConnectionState(it)
            viewModel.currentSetupAndFlashUnits.value?.let { setupAndFlashUnits ->
                setupAndFlashUnits.setup?.let {
                    updateHeaderWithSetup(it)
                }
            }
        }

        // distinctUntilChanged in the view model keeps a repeated true from being delivered twice.
        // The service is told the prompt was handled before any dialog is shown.
        viewModel.shouldPromptToUpdateSetupForNewlyDiscoveredFlashUnit.observe(viewLifecycleOwner) {
            if (it) {
                hubService.didPromptToUpdateSetupForNewlyDiscoveredFlashUnit()
                // Only let user save it if there is a setup to save.
                var isUnsavedSetup = false

                setupService.currentSetupAndSetupFlashUnits()?.value?.let { currentSetupAndSetupFlashUnits ->
                    currentSetupAndSetupFlashUnits.setup?.id?.let { id ->
                        isUnsavedSetup = (id == 0)
                    }
                }

                // Unsaved setups (ID 0) get no dialog, though the prompt has already been
                // acknowledged.
                if (!isUnsavedSetup) {
                    val dialogFragment = SaveOrUpdateSetupDialogFragment(
                        dialogText = "A new flash unit and active channel was discovered. Would you like to add this flash unit/channel to this setup or create a new setup?"
                    )
                    dialogFragment.show(parentFragmentManager, "new_or_update")
                }
            }
        }

        // A true value is acknowledged to HubService first, then triggers a low-battery recheck
        // for all rows.
        viewModel.shouldRefreshUIForNewFlashUnitState.observe(viewLifecycleOwner) {
            if (it) {
                hubService.didRefreshUIForNewFlashUnitState()
                updateSetupFlashUnitsWithLowBattery()
            }
        }

        viewModel.connectedCSXCVFlashUnitsByMACAddress.observe(viewLifecycleOwner) {
            flashAdapter?.updateConnectedFlashUnitsByMACAddress(it)
        }

        viewModel.discoveredCSXCVFlashUnitsByMACAddress.observe(viewLifecycleOwner) {
            flashAdapter?.updateDiscoveredFlashUnitsByMACAddress(it)
        }

        // While channels are being scanned, the search button is disabled and a progress bar is
        // shown, so the button cannot start a second scan.
        viewModel.scanningState.observe(viewLifecycleOwner) {
            flashAdapter?.updateScanningState(it)
            binding.searchForUnits.isEnabled = !it.isScanningChannels()
            binding.searchForUnitsProgressBar.visibility = if (it.isScanningChannels()) VISIBLE else GONE
        }

        if (shouldPromptToCreateSetupOnLaunch) {
            val dialogFragment = NewSetupDialogFragment()
            dialogFragment.show(parentFragmentManager, "new")
        }

    }

    // Rows and firmware flags are refreshed from the current value in case it changed while
    // paused. At most one dialog opens: the create-setup prompt wins while its preference is
    // false, and only after that is the new-features dialog considered.
    override fun onResume() {
        viewModel.currentSetupAndFlashUnits.value?.setupFlashUnits?.let {
            flashAdapter?.updateSetupFlashUnits(it)
            updateSetupFlashUnitsNeedingFirmwareUpdates(it)
        }


        if (!sharedPreferencesService.getHasBeenPromptedToCreateSetup()) {
            val dialogFragment = NewSetupDialogFragment()
            dialogFragment.show(parentFragmentManager, "new")
        } else if (!sharedPreferencesService.getHasBeenShownNewFeaturesDialog()) {
            val newFeaturesDialogFragment = NewFeaturesDialogFragment()
            newFeaturesDialogFragment.setActionListener(newFeaturesActions)
            newFeaturesDialogFragment.show(parentFragmentManager, "new_features")
        }
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_flash_units, menu)
    }

    // Checks each unit in the background, skipping null entries, then hands the adapter the set of
    // units needing an update on the UI thread. If the fragment is no longer attached, activity is
    // null and the result is discarded.
    @OptIn(DelicateCoroutinesApi::class)
    private fun updateSetupFlashUnitsNeedingFirmwareUpdates(setupFlashUnits: List<SetupFlashUnit?>) {
        GlobalScope.launch {
            val setupFlashUnitsNeedingFirmwareUpdates = setupFlashUnits.filter {
                it?.let {
                    hubService.isFirmwareUpdateNeededForSetupFlashUnit(it)
                } ?: false
            }
            activity?.runOnUiThread {
                flashAdapter?.updateSetupFlashUnitsNeedingFirmwareUpdates(setupFlashUnitsNeedingFirmwareUpdates.filterNotNull().toSet())
            }
        }
    }

    // Same pattern as the firmware check, using the view model's current rows; does nothing if
    // there are none yet.
    @OptIn(DelicateCoroutinesApi::class)
    private fun updateSetupFlashUnitsWithLowBattery() {
        viewModel.currentSetupAndFlashUnits.value?.setupFlashUnits?.let { setupFlashUnits ->
            GlobalScope.launch {
                val setupFlashUnitsWithLowBattery = setupFlashUnits.filter {
                    it?.let {
                        hubService.hasLowBatteryForSetupFlashUnit(it)
                    } ?: false
                }
                activity?.runOnUiThread {
                    flashAdapter?.updateSetupFlashUnitsWithLowBattery(setupFlashUnitsWithLowBattery.toSet())
                }
            }
        }
    }

    // Reads the connected hubs on the calling thread, then looks up the hub's frequency and the
    // active channels in the background. The header items are frequency, channels and setup name,
    // each added only when known.
    @OptIn(DelicateCoroutinesApi::class)
    private fun updateHeaderWithSetup(setup: Setup?) {
        val setupName = setup?.name
        val connectedHubs = hubService.getConnectedHubs().value
        var connectedHub: RxBleDevice? = null
        connectedHubs?.let {
            connectedHub = it.firstOrNull()
        }
        GlobalScope.launch {
            val headerData = mutableListOf<String>()

            // Only the first connected hub is shown in the header
            connectedHub?.macAddress?.let { macAddress ->
                hubRepository.getHubForMACAddress(macAddress)?.let { it.frequency?.let { frequency ->
                    headerData.add("FREQUENCY $frequency")
                } }
            }

            val activeChannels = setupService.activeChannelsInCurrentSetup()
            activeChannels?.let {
                if (it.isNotEmpty()) {
                    val channelBlock = it.joinToString(", ") {it.toString()}
                    // One channel gives CHANNEL 2, while [1, 3] gives CHANNELS 1, 3.
                    headerData.add("CHANNEL${if (it.size > 1) "S" else ""} $channelBlock")
                }
            }
            setupName?.let {
                headerData.add(it)
            }

            // Two items or fewer share one line; from the third on they move to a second line,
            // e.g. FREQUENCY 5 | CHANNELS 1, 3 with Studio below. No items gives an empty header.
            val headerText = if (headerData.size <= 2) {
                headerData.joinToString(" | ")
            } else {
                listOf(headerData.subList(0, 2).joinToString(" | "), headerData.subList(2, headerData.size).joinToString(" | ")).joinToString("\n")
            }
            activity?.runOnUiThread {
                binding.flashUnitsHeaderText.text = headerText
            }
        }
    }

    // Shows exactly one of the no-hub, no-units and units-found groups. The search section is
    // visible only when hubs are connected but no units are, and INVISIBLE keeps its space in the
    // layout. Any other state leaves the views as they were.
    private fun updateUIForCurrentConnectionState(connectionState: HubService.ConnectionState) {
        when(connectionState) {
            HubService.ConnectionState.NO_HUBS_CONNECTED -> {
                binding.flashUnitsFound.visibility = GONE
                binding.noHubFound.visibility = VISIBLE
                binding.pairNewHubSection.visibility = VISIBLE
                binding.noFlashUnitsFound.visibility = GONE
                binding.searchForUnitsSection.visibility = INVISIBLE
                binding.flashUnitList.visibility = INVISIBLE
                binding.triggerTestFlashButtonLayout.visibility = GONE
            }
            HubService.ConnectionState.NO_FLASH_UNITS_CONNECTED -> {
                binding.flashUnitsFound.visibility = GONE
                binding.noHubFound.visibility = GONE
                binding.noFlashUnitsFound.visibility = VISIBLE
                binding.pairNewHubSection.visibility = GONE
                binding.searchForUnitsSection.visibility = VISIBLE
                binding.flashUnitList.visibility = INVISIBLE
                binding.triggerTestFlashButtonLayout.visibility = GONE
            }
            HubService.ConnectionState.HUBS_AND_FLASH_UNITS_CONNECTED -> {
                binding.flashUnitsFound.visibility = VISIBLE
                binding.noHubFound.visibility = GONE
                binding.pairNewHubSection.visibility = GONE
                binding.noFlashUnitsFound.visibility = GONE
                binding.searchForUnitsSection.visibility = INVISIBLE
                binding.flashUnitList.visibility = VISIBLE
                binding.triggerTestFlashButtonLayout.visibility = VISIBLE
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // An unsaved setup (ID 0) goes straight to the new setup dialog. Otherwise the user is
            // asked whether to save changes to the named setup, shown as Unnamed when it has no
            // name.
            R.id.add_new_setup_button -> {
                var isUnsavedSetup = false
                setupService.currentSetupAndSetupFlashUnits()?.value?.let { currentSetupAndSetupFlashUnits ->
                    currentSetupAndSetupFlashUnits.setup?.id?.let { id ->
                        isUnsavedSetup = (id == 0)
                    }
                }
                if (isUnsavedSetup) {
                    val dialogFragment = NewSetupDialogFragment()
                    dialogFragment.show(parentFragmentManager, "new")
                } else {
                    val setupName = setupService.currentSetupAndSetupFlashUnits()?.value?.setup?.name ?: "Unnamed"
                    val dialogFragment = SaveOrUpdateSetupDialogFragment(
                        dialogText = "You are currently working with the $setupName Setup. Would you like to save any changes you have made?"
                    )
                    dialogFragment.show(parentFragmentManager, "new_or_update")
                }

                true
            }
            // Same action as the in-list test flash button.
            R.id.trigger_test_flash_button -> {
                hubService.triggerTestFlashForConnectedHubs()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only GO_TO_HUBS_RESULT_CODE from the flash details screen, opened from a flash unit row,
        // leads to the hubs action. updateHubBeforeFlashUnitActions must be assigned by then.
        if (requestCode == FLASH_DETAILS_ACTIVITY_REQUEST_CODE && resultCode == GO_TO_HUBS_RESULT_CODE) {
            updateHubBeforeFlashUnitActions.goToHubsPressed()
        }
    }

}
