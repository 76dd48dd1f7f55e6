/*
 * Robolectric tests for the describe page and for Router. The first test opens the describe page
 * from the run page and taps its content to step through three titles and back to the first. It
 * then saves a project straight into shared preferences and checks that closing the page shows
 * that project on the run page. The second test pushes a route path and checks the pushed fragment
 * and its back-stack entry name.
 */
package com.qn.dcp

import android.widget.TextView
import com.google.gson.Gson
import com.zm.sport_zy.bean.DcpTimeEntity
import com.zm.sport_zy.fragment.DescribeFragment
import com.zm.sport_zy.fragment.ZyLineFragment
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DescribeAndRoutesTest {
    @Test
    fun describePageCyclesItsPagesAndCloseRefreshesCountdown() {
        val activity = AppRule.launch()
        AppRule.click(activity.findViewById(R.id.yjdy))
        val describe = activity.supportFragmentManager.fragments.last() as DescribeFragment
        val title = describe.requireView().findViewById<TextView>(R.id.top_title)
        val content = describe.requireView().findViewById<TextView>(R.id.content_tv)
        assertEquals("常用应急电源的种类", title.text.toString())
        assertEquals(describe.categoryText, content.text.toString())
        // Each tap on the content moves one page on, and the third tap wraps back to the first
        // title.
        val titles = (1..3).map { AppRule.click(content); title.text.toString() }
        assertEquals(listOf("应急电源的特点", "EPS的基本工作原理", "常用应急电源的种类"), titles)

        // A project saved while the page is open shows on the run page once the page closes.
        val in3Days = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(System.currentTimeMillis() + 3 * 86_400_000L + 120_000L)
        // Split at the space into the entity's separate date and time arguments.
        val project = DcpTimeEntity(-1, "搬家", in3Days.substringBefore(' '), in3Days.substringAfter(' '), "")
        getSp(AppRule.app).edit().putString("time_message_list", Gson().toJson(project)).commit()
        AppRule.click(describe.requireView().findViewById(R.id.close_iv))
        // Closing removes the describe page from the activity's fragments.
        assertTrue(activity.supportFragmentManager.fragments.none { it is DescribeFragment })
        assertEquals("搬家", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("3", activity.findViewById<TextView>(R.id.day).text.toString())
    }

    @Test
    fun routerPushesSecondRoute() {
        val activity = AppRule.launch()
        AppRule.runPage(activity).router.push("/hw_run/zy_db_line")
        AppRule.idle()
        assertTrue(activity.supportFragmentManager.fragments.last() is ZyLineFragment)
        // The only entry, named by the path that push hands to addToBackStack.
        assertEquals("/hw_run/zy_db_line", activity.supportFragmentManager.getBackStackEntryAt(0).name)
    }
}
