/*
 * Carries one command for a channel, with an optional payload and a retry limit that defaults to
 * 10.
 */
package com.evriren.lighting.services

import kotlin.UByteArray

data class CSXCVRequest @OptIn(ExperimentalUnsignedTypes::class) constructor(
    val command: CSXCVCommand,
    val channel: UInt,
    val payload: UByteArray? = null,
    val isOneOffRequest: Boolean = false,
    val maxRetries: Int = 10
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and two requests differing
     * only in retries compare equal.
     */
    @OptIn(ExperimentalUnsignedTypes::class)
    var numberOfRetries = 0

    @OptIn(ExperimentalUnsignedTypes::class)
    fun isWorkaroundRequest(): Boolean {
        // Configuration requests sent on channel 255 count as workaround requests
        return channel == 255u && command == CSXCVCommand.SetConfiguration
    }
}
