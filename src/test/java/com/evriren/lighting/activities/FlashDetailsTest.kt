package com.evriren.lighting.activities

import android.view.View
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.firmware_update.FirmwareUpdateActivity
import com.evriren.lighting.navigator.NavigatorActivity
import hubstandin.FakeHub
import hubstandin.Studio
import org.junit.Assert.assertEquals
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

/**
 * A tall window keeps every unit row laid out, since row only searches the list's attached
 * children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class FlashDetailsTest {
    private lateinit var hub: FakeHub
    /**
     * Must be set at the start of each test before row, openDetails or backFrom are used; reading
     * it earlier throws.
     */
    private lateinit var navigator: ActivityController<NavigatorActivity>

    @Before
    fun host() {
        Studio.hostReady()
        hub = Studio.hubInRange()
    }

    /**
     * Throws NoSuchElementException if no attached row carries the name; children without a name
     * view are skipped by the null-safe call.
     */
    private fun row(name: String): View {
        val list = navigator.get().findViewById<RecyclerView>(R.id.flash_unit_list)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.flash_unit_name)?.text == name }
    }

    /** Taps the unit's settings, as the navigator leaves the screen for the details. */
    private fun openDetails(name: String): ActivityController<FlashDetailsActivity> {
        // The click only records the intent; nothing starts it, so the details activity is built
        // below from the navigator's last started intent.
        row(name).findViewById<View>(R.id.settings).performClick()
        navigator.pause().stop()
        val details = Robolectric.buildActivity(FlashDetailsActivity::class.java, shadowOf(navigator.get()).nextStartedActivity).setup()
        AppRunner.idle(1000)
        return details
    }

    /** The details screen closes and the navigator comes back, with the details' result. */
    private fun backFrom(details: ActivityController<FlashDetailsActivity>) {
        // Read before destroy, while the finishing details still hold the result they set.
        val resultCode = shadowOf(details.get()).resultCode
        details.pause().stop().destroy()
        navigator.restart()
        // The details' intent matches the result to the navigator's earlier request; restart,
        // result and resume follow the order in which a returning activity receives them.
        shadowOf(navigator.get()).receiveResult(details.intent, resultCode, null)
        navigator.resume()
        AppRunner.idle(500)
    }

    private fun choose(row: Int, item: String, details: FlashDetailsActivity) {
        details.findViewById<View>(row).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The item must appear in the dialog; otherwise indexOf gives -1 and no valid item is
        // clicked.
        val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
        shadowOf(dialog.listView).performItemClick(items.indexOf(item))
        // The positive button confirms the choice; a list click alone is not treated as final.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppRunner.idle(500)
    }

    @Test
    fun detailsShowTheUnitAndTheLostMarkAndTheBackArrowCloses() {
        navigator = AppRunner.navigatorWithUnits(hub)
        val details = openDetails("LINK 1200")
        val texts = AppRunner.visibleTexts(details.get().window.decorView)
        // The "1" is LINK 1200's channel, as the unit is hub.units[1].
        listOf("FLASH UNIT DETAIL", "LINK 1200", "1", hub.name, "Current Firmware - 002.000.000").forEach {
            assertTrue("$it in $texts", it in texts)
        }
        assertEquals(View.VISIBLE, details.get().findViewById<View>(R.id.battery).visibility)
        // The unit answers, so its lost mark stays hidden.
        assertEquals(View.GONE, details.get().findViewById<View>(R.id.connectivity_error_flash).visibility)
        val toolbar = details.get().findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(details.get().isFinishing)
        backFrom(details)

        // Unit 3 stops answering; after the switch tap, channel 3 must leave the connected set
        // before its details are checked for the lost mark.
        hub.units[3]!!.isAnswering = false
        row("Einstein Key").findViewById<Switch>(R.id.paired_switch).performClick()
        AppRunner.idleUntil { 3 !in AppRunner.connectedChannels(hub) }
        AppRunner.idle(500)
        assertEquals(View.VISIBLE, openDetails("Einstein Key").get().findViewById<View>(R.id.connectivity_error_flash).visibility)
    }

    @Test
    fun eachSettingReachesTheUnitAndTheListShowsTheNewName() {
        navigator = AppRunner.navigatorWithUnits(hub)
        val details = openDetails("LINK 1200")
        val screen = details.get()
        val link = hub.units[1]!!
        // The name is set between gaining and losing focus, as a user's edit would be; the rename
        // is checked later in the navigator's list.
        screen.findViewById<TextView>(R.id.flash_unit_name_text).apply { requestFocus(); text = "Key Light"; clearFocus() }
        choose(R.id.zone, "B", screen)
        assertEquals("B", screen.findViewById<TextView>(R.id.zone_text).text)
        choose(R.id.model_mode, "Full Power", screen)
        // Full Power sets both bits 2 and 3 of the MSB, so the mask must equal 0b1100, which is
        // 12.
        AppRunner.idleUntil { link.configurationMSB and 0b1100 == 0b1100 }
        choose(R.id.recycle_indicator, "Model", screen)
        // The wait only needs some recycle bit set; the exact value, 0b10 for Model, is asserted
        // below.
        AppRunner.idleUntil { link.configurationMSB and 0b11 != 0 }
        screen.findViewById<Switch>(R.id.slave_cell_switch).performClick()
        // The slave cell switch sets LSB bit 5, which is 32.
        AppRunner.idleUntil { link.configurationLSB and (1 shl 5) != 0 }
        choose(R.id.mode, "Action", screen)
        // Action clears LSB bit 4, which is 16.
        AppRunner.idleUntil { link.configurationLSB and (1 shl 4) == 0 }
        // The waits above end as soon as the unit changes, so this extra idle lets the screen's
        // texts catch up before they are read.
        AppRunner.idle(500)
        assertEquals(listOf("Full Power", "Model", "Action"), listOf(R.id.model_mode_text, R.id.recycle_indicator_text, R.id.mode_text).map { screen.findViewById<TextView>(it).text.toString() })
        assertEquals("model mode Full Power", 0b1100, link.configurationMSB and 0b1100)
        assertEquals("recycle Model", 0b10, link.configurationMSB and 0b11)
        assertEquals("slave cell", 1 shl 5, link.configurationLSB and (1 shl 5))
        assertEquals("action mode", 0, link.configurationLSB and (1 shl 4))
        backFrom(details)
        assertEquals("Key Light", row("Key Light").findViewById<TextView>(R.id.flash_unit_name).text)

        // The unit named Flash Unit shows neither the recycle-indicator row nor the slave-cell
        // row.
        val analog = openDetails("Flash Unit").get()
        assertEquals(View.GONE, analog.findViewById<View>(R.id.recycle_indicator).visibility)
        assertEquals(View.GONE, analog.findViewById<View>(R.id.slave_cell).visibility)
    }

    @Test
    fun hideUntilDiscoveredAndRemoveFromSetupTurnTheUnitOffAndCloseTheScreen() {
        navigator = AppRunner.navigatorWithUnits(hub)
        // A named setup is created and made current first, because the hide and remove results are
        // read from the current setup's units.
        AppRunner.createSetup(navigator.get(), "Studio")
        val setups = AppRunner.component.setupService()

        var details = openDetails("Einstein Key")
        details.get().findViewById<View>(R.id.hide_until_discovered).performClick()
        assertTrue(details.get().isFinishing)
        // LSB bit 0 cleared means the unit was turned off.
        AppRunner.idleUntil { hub.units[3]!!.configurationLSB and 1 == 0 }
        assertEquals("turned off", 0, hub.units[3]!!.configurationLSB and 1)
        backFrom(details)
        assertTrue(setups.currentSetupAndSetupFlashUnits().value!!.setupFlashUnits.single { it.channel == 3 }.isHiddenUntilDiscovered)
        val list = navigator.get().findViewById<RecyclerView>(R.id.flash_unit_list)
        val texts = AppRunner.visibleTexts(list)
        // The hidden unit leaves the list, and a Show Hidden Flashes row takes its place.
        assertTrue("Show Hidden Flashes" in texts && "Einstein Key" !in texts)

        details = openDetails("CELESTIAL 800")
        details.get().findViewById<View>(R.id.remove_from_setup).performClick()
        assertTrue(details.get().isFinishing)
        AppRunner.idleUntil { hub.units[2]!!.configurationLSB and 1 == 0 }
        assertEquals("turned off", 0, hub.units[2]!!.configurationLSB and 1)
        backFrom(details)
        // The removal reaches the setup asynchronously, so the test waits for channel 2 to leave
        // it before asserting.
        AppRunner.idleUntil { setups.currentSetupAndSetupFlashUnits().value!!.setupFlashUnits.none { it.channel == 2 } }
        assertTrue(setups.currentSetupAndSetupFlashUnits().value!!.setupFlashUnits.none { it.channel == 2 })
    }

    @Test
    fun aLinkUpdateUploadsThroughTheHubAndTheUnitThenReportsTheNewVersion() {
        navigator = AppRunner.navigatorWithUnits(hub)
        var details = openDetails("LINK 1200")
        val available = details.get().findViewById<TextView>(R.id.firmware_update_available_text)
        AppRunner.idleUntil { available.text.startsWith("Update Available") }
        assertEquals("Update Available (002.001.000). Tap to Update.", available.text)
        details.get().findViewById<View>(R.id.updatable_firmware).performClick()
        // The tap only records the intent, so the update screen is built from it here.
        val update = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, shadowOf(details.get()).nextStartedActivity).setup().get()
        val status = update.findViewById<TextView>(R.id.animation_text)
        // Allows up to 60 seconds for the upload through the hub to the unit.
        AppRunner.idleUntil(60000) { status.text == "FIRMWARE UPDATE SUCCEEDED" }
        assertEquals("FIRMWARE UPDATE SUCCEEDED", status.text)
        assertEquals("100%", update.findViewById<TextView>(R.id.percent_text).text)
        AppRunner.idleUntil { update.isFinishing }
        assertTrue(update.isFinishing)
        assertEquals(listOf(2, 1, 0), hub.units[1]!!.remoteFirmwareVersion!!.toList())

        details.pause().stop().destroy()
        // A new details screen built from the same intent reads the unit's version afresh and must
        // now show it as up to date.
        details = Robolectric.buildActivity(FlashDetailsActivity::class.java, details.intent).setup()
        AppRunner.idleUntil { details.get().findViewById<TextView>(R.id.firmware_update_available_text).text == "Up to Date" }
        assertEquals("Up to Date", details.get().findViewById<TextView>(R.id.firmware_update_available_text).text)
        assertEquals("Current Firmware - 002.001.000", details.get().findViewById<TextView>(R.id.current_firmware_text).text)
    }

    @Test
    fun whenTheHubNeedsAnUpdateFirstTheDialogLeadsToTheHubScreen() {
        // An older hub version means the hub must be updated before any flash unit.
        hub.esp32Version = "1.0.0"
        navigator = AppRunner.navigatorWithUnits(hub)
        fun openUpdateDialog(): ActivityController<FlashDetailsActivity> {
            val details = openDetails("LINK 1200")
            AppRunner.idleUntil { details.get().findViewById<TextView>(R.id.firmware_update_available_text).text.startsWith("Update Available") }
            details.get().findViewById<View>(R.id.updatable_firmware).performClick()
            AppRunner.idle(300)
            // No started activity shows that the tap opened the hub-first dialog instead of the
            // update screen.
            assertEquals(null, shadowOf(details.get()).nextStartedActivity)
            return details
        }
        var details = openUpdateDialog()
        // The later button only dismisses the dialog; the details screen stays open.
        details.get().supportFragmentManager.findFragmentByTag("update_hub_before_flash_unit")!!.requireView().findViewById<View>(R.id.update_all_later_button).performClick()
        AppRunner.idle(300)
        assertEquals(null, details.get().supportFragmentManager.findFragmentByTag("update_hub_before_flash_unit"))
        assertTrue(!details.get().isFinishing)
        backFrom(details)

        details = openUpdateDialog()
        // Going to the hubs closes the details; the result code carried back by backFrom makes the
        // navigator show a visible HubsFragment.
        details.get().supportFragmentManager.findFragmentByTag("update_hub_before_flash_unit")!!.requireView().findViewById<View>(R.id.go_to_hubs_button).performClick()
        assertTrue(details.get().isFinishing)
        backFrom(details)
        assertTrue(navigator.get().supportFragmentManager.fragments.any { it is com.evriren.lighting.hubs.HubsFragment && it.isVisible })
    }
}
