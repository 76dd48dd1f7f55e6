/*
 * Turns a date into its Chinese weekday name, using a default-zone Calendar.
 */
package com.mediamain.android.helper

import java.util.Calendar
import java.util.Date

object DateHelper {
    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    fun getWeek(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Saturday gives index 6.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
