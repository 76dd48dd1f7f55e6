/*
 * Robolectric tests that drive the run page's countdown-project dialog as a user does. They open
 * it from the settings icon, type a name, pick a day in the system date picker and a time on two
 * wheels, then confirm, edit or delete. They check the refusal toasts, the JSON saved under
 * time_message_list, and the day, hour and minute texts on the run page. They also step the clock
 * to watch the countdown tick and then stop once the page is removed. Each test launches a fresh
 * activity.
 */
package com.qn.dcp

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.zm.sport_zy.contrarywind.view.WheelView
import com.zm.sport_zy.fragment.DcpAddClockAndProjectDialog
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CountdownProjectTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        activity = AppRule.launch()
    }

    private val runPage get() = AppRule.runPage(activity)
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Null until a project is saved, and null again after it is deleted.
     */
    private fun saved() = getSp(AppRule.app).getString("time_message_list", null)

    /** Days, hours and minutes left, as the run page shows them, in minutes. */
    private fun minutesShown() = (text(R.id.day).toLong() * 24 + text(R.id.hh).toLong()) * 60 + text(R.id.mm).toLong()

    /**
     * The dialog belongs to the run page's child fragment manager under this tag.
     */
    private fun openProjectDialog(): DcpAddClockAndProjectDialog {
        AppRule.click(activity.findViewById(R.id.set_up_image))
        return runPage.childFragmentManager.findFragmentByTag("hxnzAddClockAndProjectDialog") as DcpAddClockAndProjectDialog
    }

    /**
     * Searches the dialog fragment's own view, not the activity's.
     */
    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    /** Picks a day in the date picker; returns the picker, still showing when the day was refused. */
    private fun pickDate(dialog: DialogFragment, day: Calendar): DatePickerDialog {
        AppRule.click(dialog.text(R.id.tv_date))
        val picker = ShadowAlertDialog.getLatestAlertDialog() as DatePickerDialog
        // Calendar and DatePicker both number months from zero, so MONTH passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // A refused day leaves the picker showing, which callers check through the returned
        // picker.
        AppRule.click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        return picker
    }

    private fun pickTime(dialog: DialogFragment, hour: Int, minute: Int) {
        AppRule.click(dialog.text(R.id.tv_time))
        val timeDialog = runPage.childFragmentManager.findFragmentByTag("dcpAddClockTimeDialog") as DialogFragment
        // Wheel indexes equal the values: hour 7 and minute 5 give 07:05, as checked below.
        AppRule.turn(timeDialog.requireView().findViewById<WheelView>(R.id.wheelview1), hour)
        AppRule.turn(timeDialog.requireView().findViewById<WheelView>(R.id.wheelview2), minute)
        AppRule.click(timeDialog.text(R.id.btn_confirm))
    }

    @Test
    fun addShowsTicksEditsAndDeletes() {
        var dialog = openProjectDialog()
        assertEquals("取消", dialog.text(R.id.tv_exit).text.toString())
        // Confirming with no name is refused with a toast, and nothing is saved.
        AppRule.click(dialog.text(R.id.tv_confirm))
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast())
        assertNull(saved())

        dialog.text(R.id.tv_name).text = "考试"
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        pickDate(dialog, tomorrow)
        pickTime(dialog, 7, 5)
        assertEquals("07:05", dialog.text(R.id.tv_time).text.toString())
        AppRule.click(dialog.text(R.id.tv_confirm))

        assertEquals("考试", text(R.id.title))
        // The target is tomorrow at 07:05:00.000, with seconds and milliseconds cleared so that
        // the difference counts whole minutes from now.
        tomorrow.set(Calendar.HOUR_OF_DAY, 7)
        tomorrow.set(Calendar.MINUTE, 5)
        tomorrow.set(Calendar.SECOND, 0)
        tomorrow.set(Calendar.MILLISECOND, 0)
        // Integer division floors, e.g. 86 759 999 ms gives 1445 minutes; the check accepts that
        // value or one more.
        val minutesLeft = (tomorrow.timeInMillis - System.currentTimeMillis()) / 60000
        assertTrue(minutesShown() in minutesLeft..minutesLeft + 1)
        val before = minutesShown()
        // Sixty one-second steps let each tick run, so the total shown drops by exactly one
        // minute.
        AppRule.passSeconds(60)
        assertEquals(before - 1, minutesShown())

        // With a project saved, the dialog opens filled in and its cancel button reads 修改.
        dialog = openProjectDialog()
        assertEquals("考试", dialog.text(R.id.tv_name).text.toString())
        assertEquals("修改", dialog.text(R.id.tv_exit).text.toString())
        dialog.text(R.id.tv_name).text = "期末考试"
        // In edit mode tv_exit saves the new name, and the title updates at once.
        AppRule.click(dialog.text(R.id.tv_exit))
        assertEquals("期末考试", text(R.id.title))

        dialog = openProjectDialog()
        // With a project present, tv_confirm asks through a hint dialog before deleting.
        AppRule.click(dialog.text(R.id.tv_confirm))
        val hint = dialog.childFragmentManager.findFragmentByTag("hxnzHintDialog") as DialogFragment
        AppRule.click(hint.text(R.id.btn_confirm))
        assertNull(saved())
        // After deletion the title is empty and every counter reads 0.
        assertEquals(listOf("", "0", "0", "0"), listOf(text(R.id.title), text(R.id.day), text(R.id.hh), text(R.id.mm)))
    }

    @Test
    fun pastDayAndPastTimeOfTodayAreRefused() {
        val dialog = openProjectDialog()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        // The earlier day is refused: a toast shows, the picker stays open and tv_date stays
        // empty.
        val picker = pickDate(dialog, yesterday)
        assertEquals("选中日期不能小于当前日期", ShadowToast.getTextOfLatestToast())
        assertTrue(picker.isShowing)
        assertEquals("", dialog.text(R.id.tv_date).text.toString())

        // Closed by hand because the refused picker stayed open.
        picker.dismiss()
        pickDate(dialog, Calendar.getInstance())
        // Midnight today lies in the past, so the wheels' choice is refused and tv_time stays
        // empty.
        pickTime(dialog, 0, 0)
        assertEquals("选中时间不能小于当前时间", ShadowToast.getTextOfLatestToast())
        assertEquals("", dialog.text(R.id.tv_time).text.toString())
    }

    @Test
    fun editingALaterDayTakesAnEarlierTimeAndTicksEndWithThePage() {
        var dialog = openProjectDialog()
        dialog.text(R.id.tv_name).text = "考试"
        pickDate(dialog, Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        // Saves tomorrow at 00:00, so the edit below stays on that later day.
        pickTime(dialog, 0, 0)
        AppRule.click(dialog.text(R.id.tv_confirm))

        dialog = openProjectDialog()
        // 00:01 is earlier than the current clock time, yet it is accepted because the saved day
        // is tomorrow.
        pickTime(dialog, 0, 1)
        assertEquals("00:01", dialog.text(R.id.tv_time).text.toString())
        AppRule.click(dialog.text(R.id.tv_exit))
        // The edit reaches shared preferences, not just the dialog.
        assertTrue(saved()!!.contains("00:01"))

        val minutes = activity.findViewById<TextView>(R.id.mm)
        val shown = minutes.text.toString()
        // commitNow removes the run page at once; a minute later the detached minute text still
        // reads the same, so its ticking ended with the page.
        activity.supportFragmentManager.beginTransaction().remove(runPage).commitNow()
        AppRule.passSeconds(60)
        assertEquals(shown, minutes.text.toString())
    }
}
