/*
 * Runs the app against a FakeHub with units on channels 3 and 16 to check the CSXCV request queue:
 * the channel scan, retries of a failing set command, a disconnect during a request, and removing
 * service sources. Setup launches the app paired with the hub and waits until the scan has
 * connected both units; the tests then count the raw requests the hub recorded.
 */
package com.evriren.lighting.services

import com.evriren.lighting.AppRunner
import com.evriren.lighting.model.SetupFlashUnit
import hubstandin.FakeFlashUnit
import hubstandin.FakeHub
import hubstandin.Studio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CSXCVQueueTest {
    private lateinit var hub: FakeHub

    @Before
    fun pairedHubInRange() {
        Studio.hostReady()
        hub = FakeHub("AA:BB:CC:DD:EE:09", 9)
        hub.units[3] = FakeFlashUnit("Einstein Key", FakeFlashUnit.SMART_PART_NUMBER)
        hub.units[16] = FakeFlashUnit("Flash Unit", FakeFlashUnit.ANALOG_PART_NUMBER)
        hub.putInRange()
        AppRunner.launchWithPairedHub(hub)
        // Channel 16 is the last one the scan asks.
        AppRunner.idleUntil { AppRunner.connectedChannels(hub) == setOf(3, 16) }
        AppRunner.idle(500)
    }

    /**
     * A request's second byte, read unsigned, is the command and its first byte is the channel
     * minus one, so channel 3 is matched by a first byte of 2.
     */
    private fun requests(command: Int, channel: Int) =
        hub.requests.count { (it[1].toInt() and 0xFF) == command && it[0].toInt() == channel - 1 }

    private fun connectedChannels() = AppRunner.connectedChannels(hub)

    @Test
    fun aFailedGetConfigurationMovesTheScanToTheNextChannel() {
        assertEquals(setOf(3, 16), connectedChannels())
        // These channels hold no unit, so the hub answers GetConfiguration with failure; exactly
        // one request each shows the scan moves on without retrying.
        for (channel in listOf(1, 2, 4, 15)) {
            assertEquals("GetConfiguration on channel $channel", 1, requests(CSXCVCommand.GetConfiguration.command.toInt(), channel))
        }
    }

    @Test
    fun aFailedSetCommandIsRetriedThenTheUnitIsDisconnected() {
        // A unit that does not answer makes the hub reply with the success byte cleared, so every
        // SetConfiguration to channel 3 fails.
        hub.units[3]!!.isAnswering = false
        // Counting from a baseline keeps requests sent during setup out of the total.
        val sentBefore = requests(CSXCVCommand.SetConfiguration.command.toInt(), 3)
        val service = AppRunner.component.hubService().csxcvServiceForMACAddress(hub.address)!!
        service.sendCSXCVConfigurationForSetupFlashUnit(SetupFlashUnit(0, 0).apply { channel = 3; isOn = true })
        AppRunner.idleUntil { 3 !in connectedChannels() }
        AppRunner.idle(500)

        // sent once, then retried ten times
        assertEquals(sentBefore + 11, requests(CSXCVCommand.SetConfiguration.command.toInt(), 3))
        assertFalse(3 in connectedChannels())
    }

    @Test
    fun disconnectingAUnitWhileItsRequestIsInFlightLetsTheNextRequestGoOut() {
        val service = AppRunner.component.hubService().csxcvServiceForMACAddress(hub.address)!!
        val command = CSXCVCommand.GetBatteryStatus.command.toInt()
        val sentBefore = requests(command, 16)
        service.getBatteryStatusOnChannel(3u)
        service.getBatteryStatusOnChannel(16u)
        // Channel 3's battery request is still waiting for its delayed answer here; one request on
        // 16 shows the queue did not stall on the dropped unit.
        service.disconnectFromFlashUnitOnChannel(3u)
        AppRunner.idle(1000)
        assertEquals(sentBefore + 1, requests(command, 16))
    }

    @Test
    fun removingTwoHubsSourcesOneAfterTheOtherDropsBoth() {
        val hubService = AppRunner.component.hubService()
        val service = hubService.csxcvServiceForMACAddress(hub.address)!!
        // Seeds two entries, the second for an address with no hub; the empty result fails if
        // either removal is lost.
        hubService.connectedCSXCVFlashUnitsByMACAddress.value = mutableMapOf(hub.address to setOf(), "AA:BB:CC:DD:EE:10" to setOf())
        hubService.removeCSXCVServiceSources(service, hub.address)
        hubService.removeCSXCVServiceSources(service, "AA:BB:CC:DD:EE:10")
        AppRunner.idle(100)
        assertEquals(emptyMap<String, Any>(), hubService.connectedCSXCVFlashUnitsByMACAddress.value)
    }
}
