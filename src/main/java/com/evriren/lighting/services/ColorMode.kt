/*
 * Maps the two color modes to their description text and a bit value, and turns description text
 * back into a mode.
 */
package com.evriren.lighting.services

enum class ColorMode(val bitValue: Int) {
    Action(0) {
        override fun description(): String {
            return "Action"
        }
    },
    Color(1) {
        override fun description(): String {
            return "Color"
        }
    };

    abstract fun description(): String

    companion object {
        /**
         * Returns the first constant whose description equals the text. Null or unmatched text
         * returns null.
         */
        fun fromDescription(description: String?): ColorMode? {
            values().forEach {
                if (it.description() == description) {
                    return it
                }
            }

            return null
        }
    }
}
