/*
 * Drives the flash units screen of NavigatorActivity against the simulated hub from hubstandin.
 * Each test readies the host and puts a hub in range, launches the navigator through AppRunner,
 * and then taps rows, dialogs and menu items, idling the app until the hub or the views show the
 * change. Rows are found by the name they display among the RecyclerView's attached children; the
 * tall screen qualifier gives the list room to lay out all of its rows. The tests cover searching
 * for units, each row's controls, test flashes, first-use prompts, lost units, and units missing
 * from a setup.
 */
package com.evriren.lighting.flash_units

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.dialog.MissingFlashDialogFragment
import com.evriren.lighting.helpers.WebActivity
import com.evriren.lighting.navigator.NavigatorActivity
import com.evriren.lighting.views.GradientSegmentedSlider
import hubstandin.FakeHub
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class FlashUnitsScreenTest {
    private lateinit var hub: FakeHub

    /**
     * Runs before each test, so every test starts with a ready host and a fresh hub in range.
     */
    @Before
    fun host() {
        Studio.hostReady()
        hub = Studio.hubInRange()
    }

    /**
     * Only the children the RecyclerView currently has attached are returned, so a row that is not
     * laid out cannot be found.
     */
    private fun rows(navigator: NavigatorActivity): List<View> {
        val list = navigator.findViewById<RecyclerView>(R.id.flash_unit_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without a flash_unit_name view give null and are passed over; first throws if no row
     * shows the name, which fails the test at this point.
     */
    private fun row(navigator: NavigatorActivity, name: String) =
        rows(navigator).first { it.findViewById<TextView>(R.id.flash_unit_name)?.text == name }

    @Test
    fun searchForUnitsFindsTheHubsUnitsWithTheirControls() {
        // Units stop answering before launch, so the app comes up with none found and shows the
        // search section; the battery status set on unit 2 later marks its row with low_battery.
        hub.units.values.forEach { it.isAnswering = false }
        hub.units[2]!!.batteryStatus = 16
        val navigator = AppRunner.launchWithPairedHub(hub) as NavigatorActivity
        // Waits both for the section to be visible and for the button to be enabled, because a
        // click on a disabled view does nothing.
        AppRunner.idleUntil { navigator.findViewById<View>(R.id.search_for_units_section).visibility == View.VISIBLE &&
            navigator.findViewById<View>(R.id.search_for_units).isEnabled }
        assertEquals(View.VISIBLE, navigator.findViewById<View>(R.id.search_for_units).visibility)

        // Units answer again only after the empty state is reached, so the search itself has to
        // find them.
        hub.units.values.forEach { it.isAnswering = true }
        navigator.findViewById<View>(R.id.search_for_units).performClick()
        AppRunner.idle(100)
        // Checked 100 ms after the click, while the search is still running.
        assertEquals(View.VISIBLE, navigator.findViewById<View>(R.id.search_for_units_progress_bar).visibility)
        // Four connected channels mark the search as done; the extra second gives the rows time to
        // bind the units' data.
        AppRunner.idleUntil { AppRunner.connectedChannels(hub).size == 4 }
        AppRunner.idle(1000)

        val names = rows(navigator).mapNotNull { it.findViewById<TextView>(R.id.flash_unit_name)?.text?.toString() }
        // Compared as a set because the test does not fix row order.
        assertEquals(setOf("LINK 1200", "CELESTIAL 800", "Einstein Key", "Flash Unit"), names.toSet())
        val celestial = row(navigator, "CELESTIAL 800")
        // This row belongs to unit 2, as its CHANNEL: 2 label and the battery status set above
        // show; LINK 1200 had no battery status set and shows no mark.
        assertTrue(AppRunner.visibleTexts(celestial).contains("CHANNEL: 2"))
        assertEquals(View.VISIBLE, celestial.findViewById<View>(R.id.low_battery).visibility)
        assertEquals(View.GONE, row(navigator, "LINK 1200").findViewById<View>(R.id.low_battery).visibility)
    }

    @Test
    fun eachRowControlReachesItsUnitInTheHub() {
        val navigator = AppRunner.navigatorWithUnits(hub).get()
        val link = hub.units[1]!!
        // The power is captured before the taps so that the change can be measured against it.
        val power = link.flashPower

        // Two taps 100 ms apart; the assertion below expects the hub-side flashPower to drop by
        // one per tap, from power to power - 2.
        repeat(2) {
            row(navigator, "LINK 1200").findViewById<View>(R.id.raise_flash_power).performClick()
            AppRunner.idle(100)
        }
        // Waiting for the first change and then a further second lets both writes land before the
        // exact value is checked.
        AppRunner.idleUntil { link.flashPower != power }
        AppRunner.idle(1000)
        assertEquals(power - 2, link.flashPower)

        row(navigator, "LINK 1200").findViewById<View>(R.id.toggle_flash_power_button).performClick()
        // Per the assertion messages, bit 0b10 of configurationLSB marks the flash as inhibited,
        // and bits 2 and 3 of configurationMSB hold value 1 for the Adjustable modelling mode.
        AppRunner.idleUntil { link.configurationLSB and 0b10 != 0 }
        assertEquals("flash inhibited", 0b10, link.configurationLSB and 0b10)
        row(navigator, "LINK 1200").findViewById<View>(R.id.toggle_modeling_button).performClick()
        AppRunner.idleUntil { link.configurationMSB != 0 }
        assertEquals("modelling Adjustable", 1 shl 2, link.configurationMSB and 0b1100)
        AppRunner.idle(300)
        val slider = row(navigator, "LINK 1200").findViewById<GradientSegmentedSlider>(R.id.modeling_power)
        // The ACTION_UP at x 0 moves the slider to its lowest end; with a minimumValue of -1.0,
        // for example, lowest is round(10.0), which is 10.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        val lowest = (-slider.minimumValue * 10).roundToInt()
        AppRunner.idleUntil { link.modelPower == lowest }
        assertEquals(lowest, link.modelPower)

        // Turning the paired switch off clears bit 0 of configurationLSB.
        row(navigator, "LINK 1200").findViewById<Switch>(R.id.paired_switch).performClick()
        AppRunner.idleUntil { link.configurationLSB and 1 == 0 }
        assertEquals(0, link.configurationLSB and 1)
    }

    @Test
    fun testFlashFromTheButtonAndTheMenu() {
        val navigator = AppRunner.navigatorWithUnits(hub).get()

        navigator.findViewById<View>(R.id.trigger_test_flash).performClick()
        // Each test flash increments hub.testFlashes, so the button gives 1 and the options menu
        // item then gives 2.
        AppRunner.idleUntil { hub.testFlashes == 1 }
        assertEquals(1, hub.testFlashes)
        shadowOf(navigator).clickMenuItem(R.id.trigger_test_flash_button)
        AppRunner.idleUntil { hub.testFlashes == 2 }
        assertEquals(2, hub.testFlashes)
    }

    @Test
    fun theCreateSetupPromptShowsOnFirstUseAndTheNewFeaturesDialogOnce() {
        // Built directly, with no paired hub, so the app is on first use and shows the "new" setup
        // prompt.
        val navigator = Robolectric.buildActivity(NavigatorActivity::class.java).setup()
        AppRunner.idle(500)
        val fragments = navigator.get().supportFragmentManager

        AppRunner.press(navigator.get(), "new", R.id.skip_setup)
        // Pausing and resuming lets the navigator show its next prompt, the new_features dialog,
        // whose video button opens a WebActivity titled WHAT'S NEW.
        navigator.pause().resume()
        AppRunner.idle(300)
        fragments.findFragmentByTag("new_features")!!.requireView().findViewById<View>(R.id.watch_video_button).performClick()
        AppRunner.idle(300)
        val page = shadowOf(navigator.get()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("WHAT'S NEW", page.getStringExtra(WebActivity.EXTRA_TITLE))

        // After another pause and resume neither prompt comes back, so each is shown only once.
        navigator.pause().resume()
        AppRunner.idle(300)
        assertNull(fragments.findFragmentByTag("new_features"))
        assertNull(fragments.findFragmentByTag("new"))
    }

    @Test
    fun aUnitThatStopsAnsweringShowsAsLostAndItsDialogRescansIt() {
        val navigator = AppRunner.navigatorWithUnits(hub).get()
        val einstein = hub.units[3]!!
        einstein.isAnswering = false
        // With Einstein Key no longer answering, toggling its paired switch drops channel 3 from
        // the hub's connected channels.
        row(navigator, "Einstein Key").findViewById<Switch>(R.id.paired_switch).performClick()
        AppRunner.idleUntil { 3 !in AppRunner.connectedChannels(hub) }
        AppRunner.idle(500)

        val lost = row(navigator, "Einstein Key")
        assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.connectivity_error_flash).visibility)
        lost.findViewById<View>(R.id.flash_unit_name_linear_layout).performClick()
        AppRunner.idle(300)
        // single() also checks that exactly one lost-connection dialog is open.
        val dialog = navigator.supportFragmentManager.fragments.filterIsInstance<com.evriren.lighting.dialog.LostConnectionFlashDialogFragment>().single()
        // The unit answers again before the rescan, so the scan reconnects channel 3 and clears
        // the row's error mark.
        einstein.isAnswering = true
        dialog.requireView().findViewById<View>(R.id.scan_for_flash_unit_button).performClick()
        AppRunner.idleUntil { 3 in AppRunner.connectedChannels(hub) }
        AppRunner.idle(500)
        assertEquals(View.GONE, row(navigator, "Einstein Key").findViewById<View>(R.id.connectivity_error_flash).visibility)
    }

    @Test
    fun setupUnitsTheHubDoesNotAnswerForAreMissingAndCanBeRemovedHiddenRestoredAndFoundAgain() {
        // Creates a setup holding all four units, then silences units 2, 3 and 5; after the hub
        // disconnects and returns, only channel 1 reconnects, so the other setup units show as
        // missing.
        val navigator = AppRunner.navigatorWithUnits(hub).get()
        AppRunner.createSetup(navigator, "Studio")
        val setups = AppRunner.component.setupService()

        listOf(2, 3, 5).forEach { hub.units[it]!!.isAnswering = false }
        hub.disconnect()
        AppRunner.idle(1000)
        hub.putInRange()
        AppRunner.idleUntil { AppRunner.connectedChannels(hub) == setOf(1) }
        AppRunner.idle(1000)
        assertEquals(View.VISIBLE, row(navigator, "Einstein Key").findViewById<View>(R.id.missing_flash).visibility)
        // Opens the missing-flash dialog from a unit's row and presses one of its buttons, idling
        // after each step so the dialog and its result get applied.
        fun tapAndPress(unit: String, button: Int) {
            row(navigator, unit).findViewById<View>(R.id.missing_flash).performClick()
            AppRunner.idle(300)
            navigator.supportFragmentManager.fragments.filterIsInstance<MissingFlashDialogFragment>().single()
                .requireView().findViewById<View>(button).performClick()
            AppRunner.idle(300)
        }
        // Presses the positive button of the most recent AlertDialog, which the remove and restore
        // actions ask for.
        fun confirm() = (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fun names() = rows(navigator).mapNotNull { it.findViewById<TextView>(R.id.flash_unit_name)?.text?.toString() }

        tapAndPress("Flash Unit", R.id.remove_from_setup_button)
        confirm()
        AppRunner.idleUntil { "Flash Unit" !in names() }
        // Removing the unit drops it from the setup's stored units as well as from the list.
        assertEquals(setOf("LINK 1200", "CELESTIAL 800", "Einstein Key"), setups.currentSetupAndSetupFlashUnits().value!!.setupFlashUnits.map { it.name }.toSet())

        // Hiding Einstein Key takes its row out of the list, while CELESTIAL 800 stays listed as
        // missing and a row with the Show Hidden Flashes toggle appears.
        tapAndPress("Einstein Key", R.id.hide_until_discovered_button)
        AppRunner.idle(500)
        assertEquals(listOf("LINK 1200", "CELESTIAL 800"), names())
        assertEquals(View.VISIBLE, row(navigator, "CELESTIAL 800").findViewById<View>(R.id.missing_flash).visibility)
        val toggle = rows(navigator).mapNotNull { it.findViewById<TextView>(R.id.hidden_flash_units_visibility_button) }.single()
        assertEquals("Show Hidden Flashes", toggle.text)
        toggle.performClick()
        AppRunner.idle(300)
        // Tapping a hidden row's overlay and confirming returns the unit to the list, still marked
        // missing.
        row(navigator, "Einstein Key").findViewById<View>(R.id.touch_overlay).performClick()
        AppRunner.idle(300)
        confirm()
        AppRunner.idle(500)
        assertEquals(View.VISIBLE, row(navigator, "Einstein Key").findViewById<View>(R.id.missing_flash).visibility)

        tapAndPress("Einstein Key", R.id.hide_until_discovered_button)
        listOf(2, 3).forEach { hub.units[it]!!.isAnswering = true }
        // Scanning active channels reaches unit 2 but not the hidden unit 3, so only channels 1
        // and 2 are connected.
        rows(navigator).firstNotNullOf { it.findViewById<View>(R.id.scan_active_channels) }.performClick()
        AppRunner.idleUntil { 2 in AppRunner.connectedChannels(hub) }
        AppRunner.idle(1000)
        assertEquals("hidden channels are not active", setOf(1, 2), AppRunner.connectedChannels(hub))
        // Scanning all channels also reaches the hidden unit 3, which then shows again with its
        // missing mark cleared.
        rows(navigator).firstNotNullOf { it.findViewById<View>(R.id.scan_all_channels) }.performClick()
        AppRunner.idleUntil { 3 in AppRunner.connectedChannels(hub) }
        AppRunner.idle(1000)
        assertEquals(listOf("LINK 1200", "CELESTIAL 800", "Einstein Key"), names())
        assertEquals(View.GONE, row(navigator, "Einstein Key").findViewById<View>(R.id.missing_flash).visibility)
    }
}
