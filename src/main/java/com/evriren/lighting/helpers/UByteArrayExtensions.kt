/*
 * Sums the range's bytes little-endian, with the first index lowest; two-byte ranges are
 * sign-extended, so [0xFF, 0xFF] gives -1.
 */
package com.evriren.lighting.helpers

import kotlin.collections.count

fun UByteArray.intFromByteRange(byteRange: IntRange): Int {
    var result = 0
    for (byteNumber in byteRange) {
        val byte = this[byteNumber]
        val maskedSingleByte = byte.toInt().rotateLeft(((byteNumber-byteRange.first)*8))
        result += maskedSingleByte
    }

    val is2Bytes = byteRange.count() == 2
    if (is2Bytes) {
        return result.toShort().toInt()
    }

    return result
}
