/*
 * Runs a timer that, on its own background thread, calls the listener once a second to scan the
 * channel. The timer starts as soon as the object is constructed.
 */
package com.evriren.lighting.services

import java.util.Date
import java.util.Timer
import java.util.TimerTask

// Repeatedly asks the listener to scan for a flash unit on a channel until the retry period has passed
@OptIn(ExperimentalUnsignedTypes::class)
data class DisconnectedScanTimer(
    val listener: DisconnectedScanTimerListener,
    val channel: UInt,
    val startDate: Date = Date(),
    val timer: Timer = Timer()
) {
    companion object {
        /**
         * The scan window, measured from startDate. A startDate passed in from earlier shortens
         * it.
         */
        const val retryMilliseconds = 30_000L
        const val retryIntervalMilliseconds = 1_000L
    }

    interface DisconnectedScanTimerListener {
        fun scanForFlashUnitOnChannel(channel: UInt)
    }

    init {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Elapsed time must exceed 30000 ms, so a run at exactly 30 s still scans. With
                // startDate at 0, runs at 1 s through 30 s scan and the 31 s run stops, giving
                // about 30 scans.
                if ((Date().time - startDate.time) > retryMilliseconds) {
                    // Cancels only this task. The Timer object itself is stopped only by cancel().
                    this.cancel()
                    return
                }

                listener.scanForFlashUnitOnChannel(channel)
            }
        }, retryIntervalMilliseconds, retryIntervalMilliseconds)
    }

    fun cancel() {
        timer.cancel()
    }
}
