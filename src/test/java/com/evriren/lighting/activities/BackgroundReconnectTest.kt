package com.evriren.lighting.activities

import com.evriren.lighting.AppRunner
import com.evriren.lighting.di.AppModule
import com.evriren.lighting.navigator.NavigatorActivity
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/**
 * In a class of its own: it follows the process lifecycle, which is one per JVM.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundReconnectTest {
    @Before
    fun host() = Studio.hostReady()

    @Test
    fun goingToTheBackgroundDropsPendingConnectionsAndComingBackReconnects() {
        val hub = hubstandin.FakeHub("AA:BB:CC:DD:EE:07", 7)
        // The write runs on its own thread and get() blocks until it is done, so the hub is stored
        // before the navigator starts.
        Executors.newSingleThreadExecutor().submit {
            AppModule.provideHubRepository(AppModule.provideAppDatabase(AppRunner.app)).updateOrCreateHubForMACAddress(hub.address, hub.name)
        }.get()
        val navigator = org.robolectric.Robolectric.buildActivity(NavigatorActivity::class.java).setup()
        AppRunner.idle(1000)
        // The hub has not been put in range yet, so nothing may be connected.
        assertEquals(0, AppRunner.component.hubService().getConnectedHubs().value!!.size)

        navigator.pause().stop()
        AppRunner.idle(1000)
        // The app must already be in the background before the hub comes in range, so the
        // connection can only come from the return to the foreground.
        assertTrue(!AppRunner.app.isInForeground)
        hub.putInRange()
        navigator.start().resume()
        // Waits up to the default 20 seconds; the assert below catches a timeout.
        AppRunner.idleUntil { hub.isConnected }
        assertTrue(hub.isConnected)
    }
}
