/*
 * Runs a firmware update for either a hub or a flash unit, chosen from intent extras, and mirrors
 * the view model's text, progress and dismiss signals onto the layout. onCreate reads the extras,
 * starts the matching update through the view model, and then observes its LiveData. When
 * shouldDismiss becomes true, a timer waits 5000 ms, clears the hub service's firmware-update
 * state and finishes the activity.
 */
package com.evriren.lighting.firmware_update

import android.os.Bundle
import android.os.Parcelable

import androidx.activity.viewModels

import com.evriren.lighting.databinding.ActivityFirmwareUpdateBinding
import com.evriren.lighting.model.Hub
import com.evriren.lighting.services.FirmwareService
import com.evriren.lighting.services.HubService
import com.evriren.lighting.services.SetupService

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

@AndroidEntryPoint
class FirmwareUpdateActivity : Hilt_FirmwareUpdateActivity() {
    private lateinit var binding: ActivityFirmwareUpdateBinding
    private val viewModel: FirmwareUpdateViewModel by viewModels()

    @Inject lateinit var firmwareService: FirmwareService
    @Inject lateinit var hubService: HubService
    @Inject lateinit var setupService: SetupService

    companion object Extras {
        const val HUB_TO_UPDATE_EXTRA = "HUB_TO_UPDATE_EXTRA"
        const val HUB_FLASH_UNIT_ID_TO_UPDATE_EXTRA = "HUB_FLASH_UNIT_ID_TO_UPDATE_EXTRA"
        const val FIRMWARE_VERSION_TO_UPDATE_FROM_EXTRA = "FIRMWARE_VERSION_TO_UPDATE_FROM_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFirmwareUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read the update target from the extras
        val hub = intent.extras?.getParcelable<Parcelable>(HUB_TO_UPDATE_EXTRA) as? Hub
        // Bundle.getInt returns 0 when the key is absent, so this is null only when there are no
        // extras at all.
        val unitHubFlashUnitId = intent.extras?.getInt(HUB_FLASH_UNIT_ID_TO_UPDATE_EXTRA)
        // If no flash unit in the current setup matches the ID, the lookup yields null and no
        // flash-unit update starts.
        val flashUnit = unitHubFlashUnitId?.let { setupService.setupFlashUnitForHubFlashUnitIDInCurrentSetup(it) }
        val currentFirmwareVersion = intent.extras?.getString(FIRMWARE_VERSION_TO_UPDATE_FROM_EXTRA)
        // If both a hub and a flash unit are found, both updates start, and the flash-unit message
        // wins because it is set last.
        if (hub != null) {
            // "Unknown" stands in when the version extra is missing.
            viewModel.startFirmwareUpdateForHub(hub, currentFirmwareVersion ?: "Unknown")
            binding.doNotTurnOffText.text = "Do not turn off the HUB while updating. Firmware updates can take 15 minutes or more."
        }
        if (flashUnit != null) {
            // LINK is tested first, so a unit that reports both types becomes "LINK"; a unit that
            // reports neither gives null, which is passed on as is and shown as "flash unit".
            val typeString = when {
                flashUnit.isLinkFlashUnitType -> "LINK"
                flashUnit.isCelestialFlashUnitType -> "CELESTIAL"
                else -> null
            }
            viewModel.startFirmwareUpdateForHubFlashUnitID(flashUnit.hubFlashUnitId, typeString, currentFirmwareVersion ?: "Unknown")
            binding.doNotTurnOffText.text = "Do not turn off the ${typeString ?: "flash unit"} while updating. Firmware updates can take 15 minutes or more."
        }

        // Update UI
        viewModel.text.observe(this) {
            binding.animationText.text = it
        }
        viewModel.progress.observe(this) {
            // The value is used as a percentage: 42 sets the bar to 42 and the label to "42%".
            binding.progress.progress = it
            binding.percentText.text = "$it%"
        }

        viewModel.shouldDismiss.observe(this) {
            if (it) {
                // Non-daemon timer; the final text stays visible for 5000 ms before the screen
                // closes, and its thread ends with its one task. TimerTask runs off the main
                // thread, hence runOnUiThread.
                val timer = Timer("dismiss", false)
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        runOnUiThread {
                            // Once the screen is closing, removing the observer stops later
                            // shouldDismiss values from scheduling more timers.
                            viewModel.shouldDismiss.removeObservers(this@FirmwareUpdateActivity)
                            hubService.clearFirmwareUpdateState()
                            finish()
                        }
                    }
                }, 5000)
            }
        }
    }

    /**
     * With no super call, pressing back does nothing, so the user cannot leave mid-update.
     */
    override fun onBackPressed() {
        // Disable
    }
}
