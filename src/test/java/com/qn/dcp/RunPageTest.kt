/*
 * Launches the activity, moves to the run page and checks its date line against today's date,
 * built in the same format.
 */
package com.qn.dcp

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RunPageTest {
    @Test
    fun launcherShowsRunPageWithTodaysDateLine() {
        val activity = AppRule.launch()
        AppRule.runPage(activity)
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes from 日; Saturday, 7,
        // gives 六.
        val week = arrayOf("日", "一", "二", "三", "四", "五", "六")[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
        val expected = SimpleDateFormat("MM月dd日", Locale.CHINA).format(System.currentTimeMillis()) + "  星期" + week
        assertEquals(expected, activity.findViewById<TextView>(R.id.tv_date_time).text.toString())
    }
}
