/*
 * Tests the hub screen that the nav_hub drawer item opens, covering what the hub's row shows,
 * pairing a new hub, changing the frequency, keeping TTL mode, unpairing the last hub and updating
 * the hub's firmware. Each test readies the host and a simulated hub in range, launches the
 * navigator with units through AppRunner and stores the controller, then reads the hub's values
 * from the first row of the RecyclerView. Changes are awaited by idling the app until the fake hub
 * and the displayed values agree.
 */
package com.evriren.lighting.hubs

import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.activities.PairingActivity
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity
import com.evriren.lighting.navigator.NavigatorActivity
import hubstandin.FakeHub
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HubsTest {
    private lateinit var hub: FakeHub
    private lateinit var navigator: ActivityController<NavigatorActivity>
    /**
     * A getter, so after navigator.recreate() it returns the new activity instead of the old one.
     */
    private val screen get() = navigator.get()

    @Before
    fun host() {
        Studio.hostReady()
        hub = Studio.hubInRange()
    }

    private fun openHubScreen() {
        screen.findViewById<View>(R.id.nav_hub).performClick()
        AppRunner.idle(1000)
    }

    /**
     * The first child is the hub's row; the second holds the pair-new-hub button.
     */
    private fun hubRow(): View = screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)

    /**
     * Each value row holds a subtitle_text_view carrying the displayed value.
     */
    private fun value(row: Int): String = hubRow().findViewById<View>(row).findViewById<TextView>(R.id.subtitle_text_view).text.toString()

    private fun press(tag: String, button: Int) = AppRunner.press(screen, tag, button)

    @Test
    fun theHubRowShowsWhatTheHubReportsAndPairNewHubOpensPairing() {
        navigator = AppRunner.navigatorWithUnits(hub)
        openHubScreen()
        assertEquals("HUB 1 - CONNECTED", hubRow().findViewById<TextView>(R.id.hub_title_text_view).text)
        // The firmware value joins the hub's two versions with an underscore, and the last row
        // counts the four connected units.
        assertEquals(listOf(hub.serialNumber, "1.1.0_1.1.0", "1", "4"),
            listOf(R.id.hub_serial_value_row, R.id.hub_firmware_value_row, R.id.hub_frequency_value_row, R.id.hub_connected_flash_units_value_row).map { value(it) })

        screen.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).findViewById<View>(R.id.pair_new_hub_button).performClick()
        val pairing = shadowOf(screen).nextStartedActivity
        assertEquals(PairingActivity::class.java.name, pairing.component!!.className)
        // Opened from this screen, pairing gets should_dismiss_only true; unpairing the last hub
        // opens it with false instead.
        assertTrue(pairing.getBooleanExtra("should_dismiss_only", false))
    }

    @Test
    fun theFrequencyIsWrittenStoredShownAndTheChannelsRescanned() {
        navigator = AppRunner.navigatorWithUnits(hub)
        openHubScreen()
        hubRow().findViewById<View>(R.id.hub_frequency_value_row).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Sixteen choices; picking index 4 makes the hub's frequency 5, so index n maps to
        // frequency n + 1.
        assertEquals(16, dialog.listView.adapter.count)
        shadowOf(dialog.listView).performItemClick(4)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.idleUntil { hub.frequency == 5 && value(R.id.hub_frequency_value_row) == "5" }
        assertEquals(5, hub.frequency)
        assertEquals("5", value(R.id.hub_frequency_value_row))
        // After the frequency change the channels are rescanned, and all four units reconnect on
        // channels 1, 2, 3 and 5.
        AppRunner.idleUntil { AppRunner.connectedChannels(hub).size == 4 && value(R.id.hub_connected_flash_units_value_row) == "4" }
        assertEquals(setOf(1, 2, 3, 5), AppRunner.connectedChannels(hub))
    }

    @Test
    fun ttlModeIsStoredAndShownWhenTheScreenOpensAgain() {
        navigator = AppRunner.navigatorWithUnits(hub)
        openHubScreen()
        hubRow().findViewById<Switch>(R.id.toggle_switch).performClick()
        AppRunner.idle(1000)
        screen.findViewById<View>(R.id.nav_settings).performClick()
        AppRunner.idle(500)
        // Leaving for settings must remove the hub screen's observers from this LiveData;
        // reopening the screen then has to show TTL mode from stored data.
        assertFalse("the hub screen's observers end with its view", AppRunner.component.hubService().getConnectedCSXCVFlashUnitsByMACAddress().hasObservers())
        openHubScreen()
        assertTrue(hubRow().findViewById<Switch>(R.id.toggle_switch).isChecked)
    }

    @Test
    fun unpairingTheLastHubDisconnectsItAndOpensPairing() {
        navigator = AppRunner.navigatorWithUnits(hub)
        openHubScreen()
        hubRow().findViewById<View>(R.id.unpair_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One pass of the main looper starts the unpairing before the user navigates away.
        shadowOf(Looper.getMainLooper()).idle()
        // the user leaves the hub screen while the unpairing runs
        screen.findViewById<View>(R.id.nav_settings).performClick()
        // Commits the navigation to settings at once, so the hub fragment is gone while the
        // unpairing is still running.
        screen.supportFragmentManager.executePendingTransactions()
        // Both conditions are awaited, because the disconnect and the start of pairing may finish
        // in either order.
        AppRunner.idleUntil { !hub.isConnected && shadowOf(screen).peekNextStartedActivity() != null }
        assertFalse(hub.isConnected)
        val pairing = shadowOf(screen).nextStartedActivity
        assertEquals(PairingActivity::class.java.name, pairing.component!!.className)
        assertFalse(pairing.getBooleanExtra("should_dismiss_only", true))
    }

    @Test
    fun aNewerHubFirmwareIsStreamedToTheHubAndAFailureShows() {
        // Both versions are below 1.1.0, the version the hub reports after a successful update, so
        // the drawer shows the update flag.
        hub.esp32Version = "1.0.0"
        hub.f4Version = "1.0.0"
        navigator = AppRunner.navigatorWithUnits(hub)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.hub_update_flag).visibility)
        // Dismisses the first-use setup prompt and then the update prompt, so the hub screen can
        // be reached.
        press("new", R.id.skip_setup)
        press("update", R.id.ok_button)
        openHubScreen()
        assertEquals("1.0.0_1.0.0 - Update available", value(R.id.hub_firmware_value_row))

        // Taps the firmware row and presses OK in the instructions dialog. When recreated is true,
        // the navigator is recreated in between, so the dialog must survive recreation.
        // Robolectric does not start activities by itself, so FirmwareUpdateActivity is built from
        // the intent the navigator started.
        fun update(recreated: Boolean = false): FirmwareUpdateActivity {
            hubRow().findViewById<View>(R.id.hub_firmware_value_row).performClick()
            AppRunner.idle(300)
            if (recreated) {
                navigator.recreate()
                AppRunner.idle(300)
            }
            press("instructions", R.id.ok_button)
            return Robolectric.buildActivity(FirmwareUpdateActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        }
        hub.rejectsFirmware = true
        var updating = update(recreated = true)
        var status = updating.findViewById<TextView>(R.id.animation_text)
        // Idles for up to 60 seconds. A rejected image ends with a message beginning FIRMWARE
        // UPDATE FAILED, the activity finishes and the ESP32 version stays at 1.0.0.
        AppRunner.idleUntil(60000) { status.text.startsWith("FIRMWARE UPDATE FAILED") }
        assertTrue(status.text.toString(), status.text.startsWith("FIRMWARE UPDATE FAILED"))
        AppRunner.idleUntil { updating.isFinishing }
        assertEquals("1.0.0", hub.esp32Version)

        hub.rejectsFirmware = false
        openHubScreen()
        updating = update()
        status = updating.findViewById<TextView>(R.id.animation_text)
        // On success the percentage reaches 100%, both versions become 1.1.0, the drawer flag goes
        // away and the row loses its update suffix.
        AppRunner.idleUntil(60000) { status.text == "FIRMWARE UPDATE SUCCEEDED" }
        assertEquals("FIRMWARE UPDATE SUCCEEDED", status.text)
        assertEquals("100%", updating.findViewById<TextView>(R.id.percent_text).text)
        assertEquals("1.1.0" to "1.1.0", hub.esp32Version to hub.f4Version)
        AppRunner.idleUntil { updating.isFinishing && screen.findViewById<View>(R.id.hub_update_flag).visibility == View.GONE }
        assertTrue(updating.isFinishing)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.hub_update_flag).visibility)
        assertEquals("1.1.0_1.1.0", value(R.id.hub_firmware_value_row))
    }
}
