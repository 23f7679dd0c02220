/*
 * Covers both ways the app can leave LaunchActivity. With no hub stored, it settles on
 * PairingActivity with the search button showing. With one hub row written to the repository
 * first, it settles on NavigatorActivity holding exactly one FlashUnitsFragment.
 */
package com.evriren.lighting.activities

import android.view.View
import com.evriren.lighting.AppRunner
import com.evriren.lighting.R
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.flash_units.FlashUnitsFragment
import com.evriren.lighting.navigator.NavigatorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun withNoHubStoredTheAppOpensPairingInstructions() {
        val screen = AppRunner.launch()

        assertTrue(screen is PairingActivity)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.searchButton).visibility)
    }

    @Test
    fun withAPairedHubTheAppOpensTheFlashUnitsScreen() {
        val hubs = AppModule.provideHubRepository(AppModule.provideAppDatabase(AppRunner.app))
        // The write runs on its own thread and get() waits for it, so the hub is stored before
        // LaunchActivity decides which screen to open.
        Executors.newSingleThreadExecutor().submit { hubs.updateOrCreateHubForMACAddress("AA:BB:CC:DD:EE:01", "[PCB]Hub 1") }.get()

        val screen = AppRunner.launch() as NavigatorActivity
        // Requiring exactly one also catches a second FlashUnitsFragment being added.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<FlashUnitsFragment>().size)
    }
}
