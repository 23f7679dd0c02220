package com.evriren.lighting.helpers

import java.math.RoundingMode
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberHelper {
    /**
     * Rounds up to two decimals: 1.231 gives 1.24, -1.239 gives -1.23. The text is written with a
     * point in every locale, so toDouble can read it back.
     */
    fun roundOffDecimal(number: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()
    }

    /**
     * Keeps only each Int's low 8 bits: 255 becomes -1, 256 becomes 0.
     */
    fun byteArrayOfInts(vararg ints: Int) = ByteArray(ints.size) { pos -> ints[pos].toByte() }

    /**
     * Big-endian, ByteBuffer's default order.
     */
    fun byteArrayOfDouble(value: Double): ByteArray {
        val buffer = ByteArray(8)
        ByteBuffer.wrap(buffer).putDouble(value)
        return buffer
    }

    /**
     * Reads the first 8 bytes big-endian. A shorter array throws BufferUnderflowException.
     */
    fun doubleFromByteArray(byteArray: ByteArray): Double {
        return ByteBuffer.wrap(byteArray).getDouble()
    }

    /**
     * Reads the first 4 bytes big-endian.
     */
    fun intFromByteArray(byteArray: ByteArray): Int {
        return ByteBuffer.wrap(byteArray).getInt()
    }
}
