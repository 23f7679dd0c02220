package com.evriren.lighting.flash_units

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.helpers.WebActivity
import com.evriren.lighting.navigator.NavigatorActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class FlashUnitsScreenTest {
    private lateinit var hub: FakeHub

    @Before
    fun host() {
        Studio.hostReady()
        hub = Studio.hubInRange()
    }

    private fun rows(navigator: NavigatorActivity): List<View> {
        val list = navigator.findViewById<RecyclerView>(R.id.flash_unit_list)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun row(navigator: NavigatorActivity, name: String) =
        rows(navigator).first { it.findViewById<TextView>(R.id.flash_unit_name)?.text == name }

    @Test
    fun searchForUnitsFindsTheHubsUnitsWithTheirControls() {
        hub.units.values.forEach { it.isAnswering = false }
        hub.units[2]!!.batteryStatus = 16
        val navigator = AppRunner.launchWithPairedHub(hub) as NavigatorActivity
        AppRunner.idle(4000)
        assertEquals(View.VISIBLE, navigator.findViewById<View>(R.id.search_for_units).visibility)

        hub.units.values.forEach { it.isAnswering = true }
        navigator.findViewById<View>(R.id.search_for_units).performClick()
        AppRunner.idle(100)
        assertEquals(View.VISIBLE, navigator.findViewById<View>(R.id.search_for_units_progress_bar).visibility)
        AppRunner.idle(5000)

        val names = rows(navigator).mapNotNull { it.findViewById<TextView>(R.id.flash_unit_name)?.text?.toString() }
        assertEquals(setOf("LINK 1200", "CELESTIAL 800", "Einstein E640", "Flash Unit"), names.toSet())
        val celestial = row(navigator, "CELESTIAL 800")
        assertTrue(AppRunner.visibleTexts(celestial).contains("CHANNEL: 2"))
        assertEquals(View.VISIBLE, celestial.findViewById<View>(R.id.low_battery).visibility)
        assertEquals(View.GONE, row(navigator, "LINK 1200").findViewById<View>(R.id.low_battery).visibility)
    }

    @Test
    fun eachRowControlReachesItsUnitInTheHub() {
        val navigator = AppRunner.launchWithPairedHub(hub) as NavigatorActivity
        AppRunner.idle(6000)
        val link = hub.units[1]!!
        val power = link.flashPower

        repeat(2) {
            row(navigator, "LINK 1200").findViewById<View>(R.id.raise_flash_power).performClick()
            AppRunner.idle(100)
        }
        AppRunner.idle(1500)
        assertEquals(power - 2, link.flashPower)

        row(navigator, "LINK 1200").findViewById<Switch>(R.id.paired_switch).performClick()
        AppRunner.idle(1000)
        assertEquals(0, link.configurationLSB and 1)
    }

    @Test
    fun testFlashFromTheButtonAndTheMenu() {
        val navigator = AppRunner.launchWithPairedHub(hub) as NavigatorActivity
        AppRunner.idle(6000)

        navigator.findViewById<View>(R.id.trigger_test_flash).performClick()
        AppRunner.idle(300)
        assertEquals(1, hub.testFlashes)
        shadowOf(navigator).clickMenuItem(R.id.trigger_test_flash_button)
        AppRunner.idle(300)
        assertEquals(2, hub.testFlashes)
    }

    @Test
    fun theCreateSetupPromptShowsOnFirstUseAndTheNewFeaturesDialogOnce() {
        val navigator = Robolectric.buildActivity(NavigatorActivity::class.java).setup()
        AppRunner.idle(500)
        val fragments = navigator.get().supportFragmentManager

        fragments.findFragmentByTag("new")!!.requireView().findViewById<View>(R.id.skip_setup).performClick()
        AppRunner.idle(300)
        navigator.pause().resume()
        AppRunner.idle(300)
        fragments.findFragmentByTag("new_features")!!.requireView().findViewById<View>(R.id.watch_video_button).performClick()
        AppRunner.idle(300)
        val page = shadowOf(navigator.get()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("WHAT'S NEW", page.getStringExtra(WebActivity.EXTRA_TITLE))

        navigator.pause().resume()
        AppRunner.idle(300)
        assertNull(fragments.findFragmentByTag("new_features"))
        assertNull(fragments.findFragmentByTag("new"))
    }
}
