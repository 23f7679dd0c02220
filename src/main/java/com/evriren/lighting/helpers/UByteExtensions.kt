/*
 * Reads and writes single bits and bit fields of a UByte, bit 0 lowest, using masks made by
 * rotating 0x1.
 */
package com.evriren.lighting.helpers

fun UByte.isBitEnabled(bitNumber: Int): Boolean {
    return this and (0x1.toUByte().rotateLeft(bitNumber)) != 0x0.toUByte()
}

fun UByte.valueForBit(bitNumber: Int): Int {
    return if (this and (0x1.toUByte().rotateLeft(bitNumber)) != 0x0.toUByte()) 1 else 0
}

/**
 * 0xB4 with range 2..4 is masked with 0x1C to 0x14, then shifted down to 5.
 */
fun UByte.valueForBitsInRange(bitRange: IntRange): Int {
    var mask = 0x0.toUByte()
    for (bit in bitRange) {
        mask = mask.or(0x1.toUByte().rotateLeft(bit))
    }
    return (this and mask).rotateRight(bitRange.first).toInt()
}

fun UByte.togglingBitNumber(toggled: Boolean, bitNumber: Int): UByte {
    if (toggled) {
        return this.or(0x1.toUByte().rotateLeft(bitNumber))
    } else {
        return this.and(0x1.toUByte().rotateLeft(bitNumber).inv())
    }
}

/**
 * Clears the field, then ORs in the shifted value, which is not masked, so it must fit the field
 * width: 0xFF with value 2 and range 2..3 gives 0xFB.
 */
fun UByte.settingValueForBitsInRange(value: UByte, bitRange: IntRange): UByte {
    val valueShiftedToBitStart = value.rotateLeft(bitRange.first)
    var mask = 0x0.toUByte()
    for (bit in bitRange) {
        mask = mask.or(0x1.toUByte().rotateLeft(bit))
    }
    val maskedInputByte = this.and(mask.inv())
    return maskedInputByte.or(valueShiftedToBitStart)
}
