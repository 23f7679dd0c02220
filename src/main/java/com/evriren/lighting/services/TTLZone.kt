/*
 * Lists the TTL zones None and A to C with Int values 0 to 3 and their display descriptions;
 * fromDescription maps a description back to its zone.
 */
package com.evriren.lighting.services

enum class TTLZone(val value: Int) {
    None(0) {
        override fun description(): String {
            return "None"
        }
    },
    ZoneA(1) {
        override fun description(): String {
            return "A"
        }
    },
    ZoneB(2) {
        override fun description(): String {
            return "B"
        }
    },
    ZoneC(3) {
        override fun description(): String {
            return "C"
        }
    };

    companion object {
        /**
         * Null or a description that matches no zone returns null.
         */
        fun fromDescription(description: String?): TTLZone? = values().find { it.description() == description }
    }

    abstract fun description(): String
}
