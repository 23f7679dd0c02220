/*
 * Lists the four recycle modes and pairs each Int value with a display description;
 * fromDescription maps a description back to its mode.
 */
package com.evriren.lighting.services

enum class RecycleMode(val value: Int) {
    Off(0) {
        override fun description(): String {
            return "None"
        }
    },
    BeepRecycle(1) {
        override fun description(): String {
            return "Audio"
        }
    },
    ModelRecycle(2) {
        override fun description(): String {
            return "Model"
        }
    },
    BeepAndModelRecycle(3) {
        override fun description(): String {
            return "Both"
        }
    };

    companion object {
        /**
         * Checks each constant's description in declaration order, so null or an unknown string
         * returns null instead of throwing.
         */
        fun fromDescription(description: String?): RecycleMode? = values().find { it.description() == description }
    }

    abstract fun description(): String
}
