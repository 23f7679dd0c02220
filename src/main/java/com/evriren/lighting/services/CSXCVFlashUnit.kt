/*
 * Identifies a flash unit by channel and name, written as text like "3 - Key" and parsed back by
 * splitting on " - ".
 */
package com.evriren.lighting.services

data class CSXCVFlashUnit(val channel: UInt, val name: String) {
    constructor(
        instanceID: String
    ) : this(
        channel = instanceID.split(" - ")[0].toUInt(),
        name = instanceID.split(" - ")[1]
    )

    fun instanceID(): String {
        return "$channel - $name"
    }
}
