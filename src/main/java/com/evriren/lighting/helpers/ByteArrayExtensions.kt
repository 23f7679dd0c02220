package com.evriren.lighting.helpers

/**
 * The hub sends its model number, firmware revision and serial number as UTF-8 text.
 */
fun ByteArray.toUTF8String(): String {
    return String(this, Charsets.UTF_8)
}
