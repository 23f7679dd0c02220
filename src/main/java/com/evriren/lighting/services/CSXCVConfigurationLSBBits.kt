/*
 * Gives the bit number of each configuration flag in the low configuration byte, bits 0 to 6.
 */
package com.evriren.lighting.services

enum class CSXCVConfigurationLSBBits(val bitNumber: Int) {
    PowerEnabled(0),
    FlashInhibited(1),
    RepeaterModeEnabled(2),
    IndependentFlashEnabled(3),
    ColorMode(4),
    SlaveModeEnabled(5),
    HSSModeEnabled(6)
}
