/*
 * Maps battery states to integer codes and to percentage labels. Each constant overrides
 * description, and the states that carry no charge level return null.
 */
package com.evriren.lighting.services

/**
 * Apart from Error at 0, the codes are distinct single bits running from 1 to 32.
 */
enum class BatteryStatus(val value: Int) {
    NoBattery(1) {
        override fun description(): String? {
            return null
        }
    },
    Full(2) {
        override fun description(): String? {
            return "100%"
        }
    },
    ThreeQuartersFull(4) {
        override fun description(): String? {
            return "75%"
        }
    },
    TwoQuartersFull(8) {
        override fun description(): String? {
            return "50%"
        }
    },
    OneQuarterFull(16) {
        override fun description(): String? {
            return "25%"
        }
    },
    Empty(32) {
        override fun description(): String? {
            return "0%"
        }
    },
    Error(0) {
        override fun description(): String? {
            return null
        }
    };

    abstract fun description() : String?
}
