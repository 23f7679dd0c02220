/*
 * Shows and edits the settings of one flash unit in the current setup, which is looked up from a
 * hub flash unit ID passed in the launching intent. All of the screen's values and listeners are
 * rebuilt in onResume. Each pick-list row opens a single-choice dialog that writes the chosen
 * description string back onto the setup flash unit and, except for the TTL zone, pushes the
 * unit's configuration through the hub service. Battery, hub name and firmware status load in
 * GlobalScope coroutines and post their view updates back with runOnUiThread. The hub found there
 * is stored in a field that the firmware update tap reads to decide whether the hub must be
 * updated first.
 */
package com.evriren.lighting.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.evriren.lighting.R
import com.evriren.lighting.databinding.ActivityFlashDetailsBinding
import com.evriren.lighting.dialog.GO_TO_HUBS_RESULT_CODE
import com.evriren.lighting.dialog.UpdateHubBeforeFlashUnitDialogFragment
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity
import com.evriren.lighting.flash_units.FlashUnitConnectionState
import com.evriren.lighting.model.Hub
import com.evriren.lighting.model.HubFlashUnitRepository
import com.evriren.lighting.model.HubRepository
import com.evriren.lighting.model.SetupFlashUnit
import com.evriren.lighting.model.SetupFlashUnitRepository
import com.evriren.lighting.services.ColorMode
import com.evriren.lighting.services.FirmwareService
import com.evriren.lighting.services.FlashUnitType
import com.evriren.lighting.services.HubService
import com.evriren.lighting.services.ModelMode
import com.evriren.lighting.services.RecycleMode
import com.evriren.lighting.services.SetupService
import com.evriren.lighting.services.TTLZone
import com.evriren.lighting.services.removeSetupFlashUnit as removeSetupFlashUnitFromSetup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Intent extra holding the hub flash unit ID that onResume uses to find the setup flash unit to
 * show.
 */
const val HUB_FLASH_UNIT_ID_EXTRA_KEY = "hub_flash_unit_id_extra_key"

@AndroidEntryPoint
class FlashDetailsActivity : Hilt_FlashDetailsActivity(),
    UpdateHubBeforeFlashUnitDialogFragment.UpdateHubBeforeFlashUnitActions {
    private lateinit var binding: ActivityFlashDetailsBinding

    // Model Members
    private var setupFlashUnit: SetupFlashUnit? = null
    /**
     * Set from a background coroutine once the hub flash unit's MAC address resolves, and read
     * later by the firmware update tap handler; it stays null until that lookup finishes.
     */
    private var hub: Hub? = null

    @Inject
    lateinit var firmwareService: FirmwareService

    @Inject
    lateinit var hubFlashUnitRepository: HubFlashUnitRepository

    @Inject
    lateinit var setupFlashUnitRepository: SetupFlashUnitRepository

    @Inject
    lateinit var hubRepository: HubRepository

    @Inject
    lateinit var setupService: SetupService

    @Inject
    lateinit var hubService: HubService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFlashDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.appBarTitle.text = "FLASH UNIT DETAIL"
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.navigationIcon?.setTint(ContextCompat.getColor(this, R.color.white))
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The custom appBarTitle view carries the screen title, so the action bar's own title is
        // hidden.
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Runs on every resume, so rows and listeners are rebuilt each time the screen returns, for
     * example after coming back from a firmware update.
     */
    override fun onResume() {
        // Bundle.getInt gives 0 when the key is missing but extras exist, so the value is null
        // only when the intent has no extras at all.
        val hubFlashUnitId = intent.extras?.getInt(HUB_FLASH_UNIT_ID_EXTRA_KEY)
        if (hubFlashUnitId != null) {
            // When there is no ID, the unit from an earlier resume, if any, is kept.
            setupFlashUnit = setupService.setupFlashUnitForHubFlashUnitIDInCurrentSetup(hubFlashUnitId)
        }

        setupFlashUnit?.let {
            // A unit that has lost its connection gets a tomato title and a visible connectivity
            // error; any other state restores the white title and hides the error.
            if (hubService.connectionStateForSetupFlashUnit(it) == FlashUnitConnectionState.LostConnection) {
                binding.appBarTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.tomato))
                binding.connectivityErrorFlash.visibility = View.VISIBLE
            } else {
                binding.appBarTitle.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                binding.connectivityErrorFlash.visibility = View.GONE
            }
        }

        setupFlashUnit?.name?.let { binding.flashUnitNameText.setText(it) }
        // The new name is written to the unit only when the field loses focus, not on each
        // keystroke.
        binding.flashUnitNameText.onFocusChangeListener = OnFocusChangeListener { view, isFocused ->
            if (!isFocused) {
                analyticsService.logFlashUnitRename()
                setupFlashUnit?.name = binding.flashUnitNameText.text.toString()
            }
        }
        binding.flashUnitNameText.setOnKeyListener { v, keyCode, event ->
            var handled = false
            // Only the key-up of Enter is consumed; every other key returns false and reaches the
            // text field normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(this.binding.flashUnitNameText.windowToken, 0)
                // Making the field unfocusable drops its focus, which fires the focus listener
                // above and stores the name. Turning touch-mode focus back on makes the field
                // focusable again, so a tap can edit it once more.
                this.binding.flashUnitNameText.setFocusable(false)
                this.binding.flashUnitNameText.setFocusableInTouchMode(true)
                handled = true
            }
            handled
        }
        binding.flashUnitTypeText.text = setupFlashUnit?.flashUnitType
        // When the unit has no TTL zone, the label shows the None description.
        binding.zoneText.text = setupFlashUnit?.ttlZone
            ?: TTLZone.None.description()
        // Dialog choices are the enum descriptions, and the stored value is the chosen description
        // string, so matching is by exact text.
        val ttlZones: Array<String> = TTLZone.values().map { it.description() }.toTypedArray()
        binding.zone.setOnClickListener {
            var selectedZone = setupFlashUnit?.ttlZone
            // indexOfFirst gives -1 when the current zone matches no description, and the dialog
            // then opens with no item checked. OK only updates the unit and label; no
            // configuration is sent to the hub for a zone change.
            val dialog = AlertDialog.Builder(this)
                .setTitle("TTL Zone")
                .setPositiveButton("OK") { _, _ ->
                    setupFlashUnit?.ttlZone = selectedZone
                    binding.zoneText.text = selectedZone
                }
                .setNegativeButton("CANCEL") { _, _ ->
                    selectedZone = setupFlashUnit?.ttlZone
                }
                .setSingleChoiceItems(ttlZones, ttlZones.indexOfFirst { it == selectedZone } ) { _, which ->
                    selectedZone = ttlZones[which]
                }
                .create()
            // The list view is styled after show(), and only the list gets the divider background.
            dialog.show()
            val listView = dialog.listView
            listView.background = ContextCompat.getDrawable(this, R.drawable.textview_with_divider)
        }
        binding.modelModeText.text = setupFlashUnit?.modelMode
        val modelModes: Array<String> = ModelMode.values().map { it.description() }.toTypedArray()
        binding.modelMode.setOnClickListener {
            var selectedModelMode = setupFlashUnit?.modelMode
            val dialog = AlertDialog.Builder(this)
                .setTitle("Model Mode")
                .setPositiveButton("OK") { _, _ ->
                    setupFlashUnit?.modelMode = selectedModelMode
                    // The configuration is sent first. In Track mode the modeling light offset is
                    // then reset to 0 and the modeling light power is pushed separately.
                    binding.modelModeText.text = selectedModelMode
                    setupFlashUnit?.let {
                        hubService.sendCurrentConfigurationToSetupFlashUnit(it)
                        if (selectedModelMode == ModelMode.Track.description()) {
                            it.modelingLightOffset = 0
                            hubService.updateModelingLightPowerForSetupFlashUnit(it)
                        }
                    }
                }
                .setNegativeButton("CANCEL") { _, _ ->
                    selectedModelMode = setupFlashUnit?.modelMode
                }
                .setSingleChoiceItems(modelModes, modelModes.indexOfFirst { it == selectedModelMode } ) { _, which ->
                    selectedModelMode = modelModes[which]
                }
                .create()
            dialog.show()
            val listView = dialog.listView
            listView.background = ContextCompat.getDrawable(this, R.drawable.textview_with_divider)
        }
        // Analog is detected by comparing the unit's type string with the Analog description. A
        // null unit counts as not analog.
        val flashUnitIsAnalog = setupFlashUnit?.flashUnitType == FlashUnitType.Analog.description

        // Show/Hide Recycle Indicator and Slave Cell
        if (flashUnitIsAnalog) {
            // Analog units hide the recycle indicator and slave cell rows. They also skip the
            // static firmware row further down.
            binding.recycleIndicator.visibility = View.GONE
            binding.slaveCell.visibility = View.GONE
        } else {
            binding.recycleIndicatorText.text = setupFlashUnit?.recycleIndicator
            val recycleIndicators: Array<String> = RecycleMode.values().map { it.description() }.toTypedArray()
            // Same dialog pattern as the zone row, but OK also sends the unit's configuration to
            // the hub.
            binding.recycleIndicator.setOnClickListener {
                var selectedRecycleMode = setupFlashUnit?.recycleIndicator
                val dialog = AlertDialog.Builder(this)
                    .setTitle("Recycle Indicator")
                    .setPositiveButton("OK") { _, _ ->
                        setupFlashUnit?.recycleIndicator = selectedRecycleMode
                        binding.recycleIndicatorText.text = selectedRecycleMode
                        setupFlashUnit?.let { hubService.sendCurrentConfigurationToSetupFlashUnit(it) }
                    }
                    .setNegativeButton("CANCEL") { _, _ ->
                        selectedRecycleMode = setupFlashUnit?.recycleIndicator
                    }
                    .setSingleChoiceItems(recycleIndicators, recycleIndicators.indexOfFirst { it == selectedRecycleMode } ) { _, which ->
                        selectedRecycleMode = recycleIndicators[which]
                    }
                    .create()
                dialog.show()
                val listView = dialog.listView
                listView.background = ContextCompat.getDrawable(this, R.drawable.textview_with_divider)
            }

            // On the first resume the switch is set before any listener is attached, so this
            // initial value sends nothing. After that, each toggle updates the unit and sends its
            // configuration.
            binding.slaveCellSwitch.isChecked = setupFlashUnit?.isSlaveCellOn?: false
            binding.slaveCellSwitch.setOnCheckedChangeListener{ _, isChecked ->
                setupFlashUnit?.isSlaveCellOn = isChecked
                setupFlashUnit?.let { hubService.sendCurrentConfigurationToSetupFlashUnit(it) }
            }
        }

        // Show Hide Mode
        if (setupFlashUnit?.supportsModeSettings == true){
            // The mode row is shown only when supportsModeSettings is true; false or a null unit
            // hides it below.
            binding.modeText.text = setupFlashUnit?.mode
            val modes: Array<String> = ColorMode.values().map { it.description() }.toTypedArray()
            binding.mode.setOnClickListener {
                var selectedColorMode = setupFlashUnit?.mode
                val dialog = AlertDialog.Builder(this)
                    .setTitle("Mode")
                    .setPositiveButton("OK") { _, _ ->
                        setupFlashUnit?.mode = selectedColorMode
                        binding.modeText.text = selectedColorMode
                        setupFlashUnit?.let { hubService.sendCurrentConfigurationToSetupFlashUnit(it) }
                    }
                    .setNegativeButton("CANCEL") { _, _ ->
                        selectedColorMode = setupFlashUnit?.mode
                    }
                    .setSingleChoiceItems(modes, modes.indexOfFirst { it == selectedColorMode } ) { _, which ->
                        selectedColorMode = modes[which]
                    }
                    .create()
                dialog.show()
                val listView = dialog.listView
                listView.background = ContextCompat.getDrawable(this, R.drawable.textview_with_divider)
            }
        }
        else {
            // Only the mode row is hidden, so the rest of the layout stays as it is.
            binding.mode.visibility = View.GONE
        }

        // Channel
        binding.channelText.text = setupFlashUnit?.channel.toString()

        // Battery Status and Hub Name will be fetched asynchronously
        if (hubFlashUnitId != null) {
            // Runs on GlobalScope's default dispatcher, so the repository lookups stay off the
            // main thread, and views are touched only inside runOnUiThread.
            GlobalScope.launch {
                val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(hubFlashUnitId)
                // The hub field is set here on a background thread; if the unit has no MAC
                // address, it keeps its earlier value.
                hubFlashUnit?.hubMACAddress?.let { hub = hubRepository.getHubForMACAddress(it) }

                runOnUiThread {
                    // The battery row is visible only when the unit reports a battery description;
                    // otherwise it is removed from the layout.
                    if (hubFlashUnit?.batteryStatusDescription != null) {
                        binding.battery.visibility = View.VISIBLE
                        binding.batteryText.text = hubFlashUnit.batteryStatusDescription
                    } else {
                        binding.battery.visibility = View.GONE
                    }

                    binding.hubNameText.text = hub?.name
                }
            }

        }

        // Devices that support firmware updates need to be handled async
        when (setupFlashUnit?.supportsFirmwareUpdates) {
            // supportsFirmwareUpdates is nullable, so false and a null unit both fall through to
            // the else branch.
            true -> {
                GlobalScope.launch {
                    // Takes a local copy of the field so the coroutine works on one non-null unit
                    // even if the field changes later.
                    val setupFlashUnit = setupFlashUnit ?: return@launch

                    // When no update is needed, the row shows "Up to Date" in steel and has no tap
                    // handler.
                    val isFirmwareUpdateNeeded = hubService.isFirmwareUpdateNeededForSetupFlashUnit(setupFlashUnit)
                    if (!isFirmwareUpdateNeeded) {
                        runOnUiThread {
                            binding.firmwareUpdateAvailableText.text = "Up to Date"
                            binding.firmwareUpdateAvailableText.setTextColor(ContextCompat.getColor(applicationContext, R.color.steel))
                        }
                    }
                    else {
                        // The latest version is fetched only for link or celestial unit types; for
                        // any other type it stays null in the update text.
                        var latestFlashFirmwareVersion: String? = null
                        if (setupFlashUnit.isLinkFlashUnitType) {
                            latestFlashFirmwareVersion = firmwareService.fetchLatestLinkFirmwareVersion()
                        }
                        else if (setupFlashUnit.isCelestialFlashUnitType) {
                            latestFlashFirmwareVersion = firmwareService.fetchLatestCelestialFirmwareVersion()
                        }
                        runOnUiThread {
                            binding.firmwareUpdateAvailableText.text = "Update Available (${latestFlashFirmwareVersion}). Tap to Update."
                            // The tap handler is set only when an update is available, so the
                            // up-to-date row does nothing when tapped.
                            binding.updatableFirmware.setOnClickListener {
                                val hub = hub // Local copy so the null check smart-casts.
                                if (hub != null) {
                                    // The hub counts as blocking only when its BLE device is in
                                    // the current list of connected hubs that need firmware. A
                                    // null list, or a hub that is still null because its lookup
                                    // has not finished, skips this check and goes straight to the
                                    // flash update.
                                    val rxBLEDevice = hubService.getRxBleDeviceForMACAddress(hub.macAddress)
                                    val rxBleDevicesWithFirmwareUpdatesNeeded = hubService.getConnectedHubsNeedingFirmwareUpdates().value
                                    val isHubConnectedAndNeedsFirmwareUpdate = rxBleDevicesWithFirmwareUpdatesNeeded?.contains(rxBLEDevice) == true

                                    // If the hub is connected AND needs a firmware update, ask to update the hub first
                                    if (isHubConnectedAndNeedsFirmwareUpdate) {
                                        // The dialog reports back through goToHubsPressed on this
                                        // activity.
                                        val dialog = UpdateHubBeforeFlashUnitDialogFragment()
                                        dialog.setActionListener(this@FlashDetailsActivity)
                                        dialog.show(supportFragmentManager, "update_hub_before_flash_unit")
                                        return@setOnClickListener
                                    }
                                }

                                // Otherwise, go ahead and update this flash
                                val intent = Intent(this@FlashDetailsActivity, FirmwareUpdateActivity::class.java)
                                // FirmwareUpdateActivity gets the unit's hub ID and its remote
                                // firmware version as the version to update from.
                                intent.putExtra(FirmwareUpdateActivity.HUB_FLASH_UNIT_ID_TO_UPDATE_EXTRA, setupFlashUnit.hubFlashUnitId)
                                intent.putExtra(FirmwareUpdateActivity.FIRMWARE_VERSION_TO_UPDATE_FROM_EXTRA, setupFlashUnit.remoteFirmwareVersion)
                                startActivity(intent)
                            }
                        }
                    }

                    // This runs after either branch above, so the current firmware text and the
                    // updatable row show whether or not an update is available.
                    if (hubFlashUnitId != null) {
                        val hubFlashUnit = hubFlashUnitRepository.getHubFlashUnitByID(hubFlashUnitId)
                        runOnUiThread {
                            binding.currentFirmwareText.text = "Current Firmware - ${hubFlashUnit?.remoteFirmwareVersion ?: "Unknown"}"
                            binding.updatableFirmware.visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                // Units without firmware update support that are not analog show the stored
                // firmware version, or "Unknown", in a row that cannot be tapped.
                if (!flashUnitIsAnalog) {
                    binding.firmware.visibility = View.VISIBLE
                    binding.firmwareText.text = "Current Firmware - ${setupFlashUnit?.firmwareVersion ?: "Unknown"}"
                }
            }
        }

        // The unit is switched off and its configuration sent before it is flagged hidden. Then
        // the screen closes.
        binding.hideUntilDiscovered.setOnClickListener {
            setupFlashUnit?.let {
                it.isOn = false
                hubService.sendCurrentConfigurationToSetupFlashUnit(it)
            }
            // Mark the flash as hidden until discovered
            setupFlashUnit?.isHiddenUntilDiscovered = true
            // Persist the flag if the flash is saved in a setup
            setupFlashUnit?.let {
                if (it.setupId != 0) {
                    // The write runs in GlobalScope, so it keeps going after finish() closes the
                    // screen.
                    GlobalScope.launch {
                        setupFlashUnitRepository.updateIsHiddenUntilDiscovered(it, true)
                    }
                }
            }
            finish()
        }
        // A setupId of 0 hides the remove button. With a null unit the comparison is false, so the
        // button shows but its click does nothing.
        if (setupFlashUnit?.setupId == 0) {
            binding.removeFromSetup.visibility = View.GONE
        }
        else {
            binding.removeFromSetup.visibility = View.VISIBLE
            binding.removeFromSetup.setOnClickListener {
                setupFlashUnit?.let {
                    // Removal is launched and the screen finishes right away, without waiting for
                    // the removal to complete.
                    GlobalScope.launch { hubService.removeSetupFlashUnitFromSetup(it) }
                    finish()
                }
            }
        }
        super.onResume()
    }

    /**
     * This is called from the update-hub dialog. It closes the screen with
     * GO_TO_HUBS_RESULT_CODE for the launching activity to handle.
     */
    override fun goToHubsPressed() {
        setResult(GO_TO_HUBS_RESULT_CODE)
        finish()
    }
}
