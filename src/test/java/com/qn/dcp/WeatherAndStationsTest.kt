/*
 * Robolectric tests of the home page with fine location granted before launch. They cover the
 * weather header, the station list filled page by page with its copy buttons, and the three area
 * pickers, each of which reloads the levels below it. Every test waits for the list or header to
 * reach an expected state before asserting.
 */
package com.qn.dcp

import android.Manifest
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zm.sport_zy.adapter.XlybHomeAdapter
import com.zm.sport_zy.contrarywind.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeatherAndStationsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun startWithLocationPermission() {
        AppRule.startService()
        // Granted before launch, so the activity starts already holding the permission.
        shadowOf(AppRule.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = AppRule.launch()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private val list get() = activity.findViewById<RecyclerView>(R.id.rv_home)
    private val adapter get() = list.adapter as XlybHomeAdapter
    private fun names() = adapter.data.map { it.cdz_name }

    @Test
    fun cityAskedOfServiceFillsHeader() {
        // No location is simulated in this class, yet the header is expected to show 深圳.
        AppRule.waitFor("the weather") { text(R.id.tv_temp) == "18℃" }
        assertEquals("深圳", text(R.id.tv_city_name))
        assertEquals("多云", text(R.id.tv_type_one))
        assertEquals("14℃/21℃", text(R.id.tv_temp_one))
        assertEquals("15℃/23℃", text(R.id.tv_temp_two))
        assertEquals("小雨", text(R.id.tv_type_three))
    }

    @Test
    fun firstSubAreaFillsListPageByPageAndCopies() {
        // Thirteen items means a second page was loaded: the service pages by 10, so page 1 gives
        // 10 stations and page 2 the other 3.
        AppRule.waitFor("two pages") { adapter.data.size == 13 }
        assertEquals(listOf("深圳", "南山区", "科技园"), listOf(text(R.id.tv_pick1), text(R.id.tv_pick2), text(R.id.tv_pick3)))
        assertEquals("科技园一号充电站", names()[0])
        assertEquals("讯美科技广场充电站", names()[12])
        // Thirteen distinct names show that page 2 repeated none of page 1.
        assertEquals(13, names().toSet().size)

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so positions
        // 11 and 0 must both be bound here.
        AppRule.click(list.findViewHolderForAdapterPosition(11)!!.itemView.findViewById(R.id.tv_copy))
        assertEquals("科技园临时充电点", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        AppRule.click(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_copy))
        assertEquals("南山区科苑路1号", clipboard.primaryClip!!.getItemAt(0).text)
    }

    private fun pick(pickerId: Int, index: Int) {
        AppRule.click(activity.findViewById(pickerId))
        AppRule.waitFor("the area dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Read after the wait, so this is the dialog that just opened.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        AppRule.turn(dialog.findViewById<WheelView>(R.id.wheelview), index)
        AppRule.click(dialog.findViewById<Button>(R.id.btnSubmit))
    }

    @Test
    fun pickedCityAndDistrictReloadTheLevelsBelow() {
        AppRule.waitFor("the first list") { adapter.data.size == 13 }
        // Index 1 is the second city in the picker; the test expects it to be 广州, with three
        // stations.
        pick(R.id.tv_pick1, 1)
        AppRule.waitFor("广州's list") { names() == listOf("珠江新城充电站", "花城广场充电站", "猎德充电站") }
        assertEquals(listOf("广州", "天河区", "珠江新城"), listOf(text(R.id.tv_pick1), text(R.id.tv_pick2), text(R.id.tv_pick3)))

        // Turning back to index 0 restores 深圳 and its 13 stations before the district changes.
        pick(R.id.tv_pick1, 0)
        AppRule.waitFor("深圳's list") { adapter.data.size == 13 }
        // 福田区 has no sub-areas: its stations load at once.
        pick(R.id.tv_pick2, 1)
        AppRule.waitFor("福田区's list") { names() == listOf("会展中心充电站", "市民中心充电站") }
        // With no sub-areas, the third picker is left empty.
        assertEquals("", text(R.id.tv_pick3))
    }
}
