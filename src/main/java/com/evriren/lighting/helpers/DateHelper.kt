/*
 * Formats and parses dates with one shared pattern; null text yields null, and unparseable text
 * throws ParseException.
 */
package com.evriren.lighting.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

private val formatter = SimpleDateFormat("MMM dd yyyy hh:mma")

fun dateToString(date: Date): String {
    return formatter.format(date)
}

@Throws(ParseException::class)
fun stringToDate(dateString: String?): Date? {
    if (dateString != null) {
        return formatter.parse(dateString)
    }
    return null
}
