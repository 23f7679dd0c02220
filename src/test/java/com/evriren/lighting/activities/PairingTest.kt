package com.evriren.lighting.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.fragments.PairingSetFrequencyFragment
import com.evriren.lighting.navigator.NavigatorActivity
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @Before
    fun host() = Studio.hostReady()

    /**
     * Returns null when the view is not in the current layout; the tests use that as the sign that
     * a step has finished.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)?.text?.toString()

    private fun search(): PairingActivity {
        val pairing = AppRunner.launch() as PairingActivity
        pairing.findViewById<Button>(R.id.searchButton).performClick()
        AppRunner.idle(300)
        assertEquals("SEARCHING...", text(pairing, R.id.animation_text))
        // If the animation view is still there after 10 seconds, this returns without failing and
        // the later asserts catch it.
        AppRunner.idleUntil(10000) { text(pairing, R.id.animation_text) == null }
        return pairing
    }

    @Test
    fun searchPairSetFrequencyAndFindFlashUnits() {
        val hub = Studio.hubInRange()
        val pairing = search()

        val list = pairing.findViewById<ListView>(R.id.hub_list)
        assertEquals(1, list.adapter.count)
        // Clicks row 0 with a real row view from the adapter, as a tap on the only hub found
        // would.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        pairing.findViewById<Button>(R.id.pair_hubs).performClick()
        AppRunner.idleUntil { text(pairing, R.id.animation_text) == "SUCCESS!" }
        assertEquals("SUCCESS!", text(pairing, R.id.animation_text))
        AppRunner.idleUntil { text(pairing, R.id.frequency_value) != null }

        // One tap down from the starting value shows 1, the lowest frequency.
        pairing.findViewById<TextView>(R.id.lower_frequency).performClick()
        assertEquals("1", text(pairing, R.id.frequency_value))
        // Twenty taps up from 1 would give 21, but the value stops at 16, the highest.
        repeat(20) { pairing.findViewById<TextView>(R.id.raise_frequency).performClick() }
        assertEquals("16", text(pairing, R.id.frequency_value))
        pairing.findViewById<TextView>(R.id.lower_frequency).performClick()
        pairing.findViewById<Button>(R.id.find_flash_units).performClick()
        // Lowering once from 16 gives 15, which must reach the hub itself.
        AppRunner.idleUntil { hub.frequency == 15 }
        assertEquals(15, hub.frequency)

        // Starts the navigator that the pairing screen opened.
        val navigator = AppRunner.follow(pairing) as NavigatorActivity
        AppRunner.idleUntil { AppRunner.connectedChannels(hub) == setOf(1, 2, 3, 5) }
        assertEquals(setOf(1, 2, 3, 5), AppRunner.connectedChannels(hub))
        AppRunner.idle(500)
        // At least four rows, one per connected unit; other rows may be present too.
        assertTrue(navigator.findViewById<RecyclerView>(R.id.flash_unit_list).adapter!!.itemCount >= 4)

        // Read on its own thread and awaited with get(), like the writes.
        val stored = Executors.newSingleThreadExecutor().submit<com.evriren.lighting.model.Hub> {
            AppModule.provideHubRepository(AppModule.provideAppDatabase(AppRunner.app)).getHubForMACAddress(hub.address)
        }.get()
        assertEquals(listOf(hub.serialNumber, hub.modelNumber, "1.1.0_1.1.0", 15, true),
            listOf(stored.serialNumber, stored.modelNumber, stored.firmwareVersion, stored.frequency, stored.isPaired))
    }

    @Test
    fun withNoHubInRangeTheSearchEndsOnNotFound() {
        val pairing = search()

        assertEquals(View.VISIBLE, pairing.findViewById<View>(R.id.failed_title).visibility)
        pairing.findViewById<Button>(R.id.contact_support).performClick()
        val email = shadowOf(pairing).nextStartedActivity
        // Contact support opens an email-sending intent whose body includes the app version.
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App: 1.0"))

        // Try again starts a new search on the same screen.
        pairing.findViewById<Button>(R.id.try_again).performClick()
        AppRunner.idle(300)
        assertEquals("SEARCHING...", text(pairing, R.id.animation_text))
    }

    @Test
    fun leavingDuringTheSearchEndsItWithTheScreen() {
        val pairing = Robolectric.buildActivity(PairingActivity::class.java).setup()
        pairing.get().findViewById<Button>(R.id.searchButton).performClick()
        AppRunner.idle(300)
        // The screen is destroyed while the search is still running; the 6-second idle lets the
        // search's pending work run after that, and an error raised while idling fails the test.
        pairing.pause().stop().destroy()
        AppRunner.idle(6000)
        assertTrue(pairing.get().isDestroyed)
    }

    @Test
    fun findFlashUnitsWithNoHubConnectedGoesOn() {
        val pairing = Robolectric.buildActivity(PairingActivity::class.java).setup().get()
        val setFrequency = PairingSetFrequencyFragment().apply { setFindFlashUnitsCallback(pairing) }
        // commitNow attaches the fragment before the click below looks up its button.
        pairing.supportFragmentManager.beginTransaction().replace(R.id.pairing_frame, setFrequency).commitNow()
        AppRunner.idle(300)
        pairing.findViewById<Button>(R.id.find_flash_units).performClick()
        // With no hub connected, finding flash units still moves on and closes pairing.
        assertTrue(pairing.isFinishing)
    }
}
