/*
 * Classifies a flash unit as Analog or Smart from its part number byte.
 */
package com.evriren.lighting.services

enum class FlashUnitType(val description: String) {
    Analog("Flash Unit"),
    Smart("Smart Flash Unit");

    companion object {
       fun fromPartNumber(partNumber: UByte): FlashUnitType {
           // Only 127 and 84 give Analog; every other value, including 0, gives Smart.
           return when(partNumber) {
               // Part numbers of the analog flash units
               127.toUByte(),
               84.toUByte() -> Analog

               else -> Smart
           }
       }
    }
}
