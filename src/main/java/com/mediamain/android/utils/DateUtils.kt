/*
 * Builds and compares dates as yyyy-MM-dd strings in the default time zone.
 */
package com.mediamain.android.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Today as "yyyy-MM-dd".
     */
    fun getCurrentDay(): String = format(Date())

    /**
     * Equal strings mean the same calendar day, so 00:00 and 23:59 today both match.
     */
    fun isToday(millis: Long): Boolean = format(Date(millis)) == getCurrentDay()

    private fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
}
