/*
 * Extracts one byte of an Int, byte 0 being the lowest: 0x12345678 with byteNumber 1 gives 0x56.
 */
package com.evriren.lighting.helpers

fun Int.ubyteForByteNumber(byteNumber: Int): UByte {
    return (this and 0xff.rotateLeft(byteNumber*8)).rotateRight(byteNumber*8).toUByte()
}

fun Int.byteForByteNumber(byteNumber: Int): Byte {
    return (this and 0xff.rotateLeft(byteNumber*8)).rotateRight(byteNumber*8).toByte()
}
