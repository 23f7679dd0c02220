/*
 * Polls battery status for one channel: construction starts a repeating task that calls the
 * listener with that channel every five minutes until cancel stops the timer.
 */
package com.evriren.lighting.services

import java.util.Timer
import java.util.TimerTask

data class GetBatteryStatusTimer(
    val listener: GetBatteryStatusTimerListener,
    val channel: UInt,
    val timer: Timer = Timer(),
) {
    init {
        // The first call comes one full interval after construction, not at once, and runs on the
        // Timer's background thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                listener.getBatteryStatusOnChannel(channel)
            }
        }, millisecondsBetweenCommands, millisecondsBetweenCommands)
    }

    fun cancel() {
        timer.cancel()
    }

    companion object {
        // Five minutes
        const val millisecondsBetweenCommands = 300000L
    }

    interface GetBatteryStatusTimerListener {
        fun getBatteryStatusOnChannel(channel: UInt)
    }
}
