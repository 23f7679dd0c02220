/*
 * Maps each light status to an integer value and a display label, and turns a label back into its
 * status.
 */
package com.evriren.lighting.services

/**
 * Indicates what status the light is in.
 */
enum class ModelMode(val value: Int) {
    Off(0) {
        override fun description(): String {
            return "Off"
        }
    },
    Adjustable(1) {
        override fun description(): String {
            return "Independent"
        }
    },
    Track(2) {
        override fun description(): String {
            return "Track"
        }
    },
    Full(3) {
        override fun description(): String {
            return "Full Power"
        }
    };

    abstract fun description(): String

    companion object {
        /**
         * Labels match exactly, so "Independent" gives Adjustable, while "Adjustable", any unknown
         * label or null gives null.
         */
        fun fromDescription(description: String?): ModelMode? {
            return values().firstOrNull {
                it.description() == description
            }
        }
    }
}
