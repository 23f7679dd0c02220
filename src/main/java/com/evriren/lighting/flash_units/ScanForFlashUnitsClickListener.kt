/*
 * Wraps two caller-supplied lambdas so a view can start a scan of the active channels or of all
 * channels by calling a named method.
 */
package com.evriren.lighting.flash_units

class ScanForFlashUnitsClickListener(private val scanActiveChannelsClickListener: () -> Unit,
                                      private val scanAllChannelsClickListener: () -> Unit) {

    fun scanForFlashUnitsOnActiveChannelsClicked() {
        scanActiveChannelsClickListener.invoke()
    }

    fun scanForFlashUnitsOnAllChannelsClicked() {
        scanAllChannelsClickListener.invoke()
    }
}
