/*
 * Three connection states for a flash unit, listed in ordinal order.
 */
package com.evriren.lighting.flash_units

enum class FlashUnitConnectionState {
    NotDiscovered, LostConnection, Connected
}
