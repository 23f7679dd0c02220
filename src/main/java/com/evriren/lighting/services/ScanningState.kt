/*
 * Tracks channel scanning; both scanning states count as scanning channels, but NotScanning does
 * not.
 */
package com.evriren.lighting.services

enum class ScanningState {
    NotScanning,
    ScanningAllChannels,
    ScanningActiveChannels;

    fun isScanningChannels(): Boolean {
        return (this == ScanningAllChannels || this == ScanningActiveChannels)
    }
}
