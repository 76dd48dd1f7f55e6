/*
 * Shows a dialog for creating, editing or deleting a single named project with a date and a time
 * of day, stored as one JSON record in shared preferences. The host passes an existing record with
 * setEntity before the view is built. When a record is passed, the two buttons become modify and
 * delete, and otherwise they become cancel and confirm. The date picker and the separate time
 * dialog write formatted text into the views. The buttons read that text back into a new record,
 * and dataCallback tells the host to reload after every save or clear.
 */
package com.zm.sport_zy.fragment

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.mediamain.android.format.DateFormatUtil
import com.mediamain.android.utils.DateUtils
import com.zm.common.Kue
import com.zm.common.util.LogUtils
import com.zm.common.util.ToastUtils
import com.zm.sport_zy.R
import com.zm.sport_zy.bean.DcpTimeEntity
import configs.getSp
import java.text.SimpleDateFormat
import java.util.Calendar
import utils.ResUtils

class DcpAddClockAndProjectDialog : DialogFragment() {

    private var nameInput: AppCompatEditText? = null
    private var dateView: AppCompatTextView? = null
    private var timeView: AppCompatTextView? = null
    /**
     * Hour and minute from the last accepted or rejected pick in the time dialog; they are
     * overwritten even when the pick is refused.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    var confirmCallback: (String) -> Unit = {}
    /**
     * Called after each save or clear so the host can re-read the stored record.
     */
    var dataCallback: () -> Unit = {}
    // Only compare the chosen time with the current time when the chosen date is today
    private var checkTime = true
    /**
     * Record being edited, or null for a new one; must be set before onViewCreated runs, because
     * that is where the buttons are configured from it.
     */
    private var entity: DcpTimeEntity? = null

    companion object Factory {
        fun newInstance(): DcpAddClockAndProjectDialog {
            return DcpAddClockAndProjectDialog()
        }

        const val TAG = "DcpAddClockAndProjectDialog"
        const val TIME_MESSAGE_LIST = "time_message_list"
    }

    /**
     * Every save writes under the same key, so only one record exists and each save replaces the
     * previous one.
     */
    private fun saveEntity(entity: DcpTimeEntity?) {
        getSp(Kue.kue).edit().apply {
            putString(TIME_MESSAGE_LIST, Gson().toJson(entity))
            apply()
        }
    }

    /**
     * Putting null removes the key from the preferences, which is how delete is done.
     */
    private fun clearSavedEntity() {
        getSp(Kue.kue).edit().apply {
            putString(TIME_MESSAGE_LIST, null)
            apply()
        }
    }

    override fun getTheme(): Int {
        return R.style.DialogCommon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResUtils.getLayoutRes(context,"dcp_dialog_clock_and_project"), container, false)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nameInput = this.view?.findViewById(ResUtils.getIdRes(context,"tv_name"))
        dateView = this.view?.findViewById(ResUtils.getIdRes(context,"tv_date"))
        timeView = this.view?.findViewById(ResUtils.getIdRes(context,"tv_time"))
        val exitView = this.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context,"tv_exit"))
        val confirmView = this.view?.findViewById<AppCompatTextView>(ResUtils.getIdRes(context,"tv_confirm"))

        if (entity != null) {
            nameInput?.setText(entity?.projectName)
            dateView?.text = entity?.projectDate
            timeView?.text = entity?.projectTime
            // The stored date uses the same pattern that showDatePicker writes. The flag is
            // derived here so that an edited record dated today still blocks past times.
            checkTime = DateUtils.isToday(SimpleDateFormat("yyyy年MM月dd日").parse(entity?.projectDate ?: "").time)
            exitView?.setBackgroundResource(com.qn.dcp.R.drawable.dcp_add_exit)
            exitView?.text = "修改"
            exitView?.setTextColor(Color.parseColor("#FFFFFF"))
            confirmView?.setBackgroundResource(com.qn.dcp.R.drawable.dcp_add_exit)
            confirmView?.text = "删除"
            confirmView?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            exitView?.setBackgroundResource(com.qn.dcp.R.drawable.dcp_add_exit)
            exitView?.text = "取消"
            exitView?.setTextColor(Color.parseColor("#06DA96"))
            confirmView?.setBackgroundResource(com.qn.dcp.R.drawable.dcp_add_config)
            confirmView?.text = "确认"
            confirmView?.setTextColor(Color.parseColor("#FFFFFF"))
        }

        dateView?.setOnClickListener {
            showDatePicker()
        }

        timeView?.setOnClickListener {
            val timeDialog = DcpAddClockTimeDialog.newInstance()
            // Rejects a time that is not later than now, but only when checkTime says the date is
            // today. For example, with the clock at 14:30, a pick of 14:30 fails because the hour
            // is equal and the minute is not earlier. A pick of 14:31 passes, and so does any pick
            // while the current hour is below the chosen hour.
            timeDialog.confirmCallback = {
                    hourText, minuteText ->
                hour = hourText.toInt()
                minute = minuteText.toInt()

                val calendar = Calendar.getInstance()
                val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute = calendar.get(Calendar.MINUTE)
                LogUtils.debug(TAG, "===当前时间$currentHour:$currentMinute")

                if (checkTime && (currentHour > hour || (currentHour >= hour && currentMinute >= minute))) {
                    ToastUtils.toast("选中时间不能小于当前时间")
                } else {
                    // Zero-pads both parts, so 9 and 5 become "09:05". The padding keeps the HH:mm
                    // string comparison in showDatePicker in order.
                    timeView?.text  = "${if (hour < 10 ) "0$hour" else hour}:${if ( minute < 10) "0$minute" else minute}"
                }
            }
            // The time dialog is shown only while a fragment manager is available.
            fragmentManager?.let{
                timeDialog.show(it,"dcpAddClockTimeDialog")
            }
        }

        this.view?.findViewById<AppCompatImageView>(ResUtils.getIdRes(context,"iv_close"))?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        exitView?.setOnClickListener {
            if (entity != null) {
                // In edit mode this button saves the current field values as they are, without the
                // empty checks the confirm path applies.
                saveEntity(DcpTimeEntity(-1, nameInput?.text?.toString() ?: "", dateView?.text?.toString() ?: "", timeView?.text?.toString() ?: "",""))
                dataCallback.invoke()
            }
            dismissAllowingStateLoss()
        }

        confirmView?.setOnClickListener {
            // In edit mode this button deletes the record. Clearing and dismissing happen only
            // after the user confirms in the hint dialog.
            if (entity != null) {
                val hintDialog = DcpHintDialog()
                hintDialog.confirmCallback = {
                    clearSavedEntity()
                    dataCallback.invoke()
                    dismissAllowingStateLoss()
                }
                hintDialog.show(childFragmentManager, "hxnzHintDialog")
                return@setOnClickListener
            }

            // The three checks run in order and stop at the first missing field, so only one toast
            // is shown per tap.
            val name = nameInput?.text?.trim().toString()
            if (name.isEmpty()) {
                ToastUtils.toast("请输入项目名称")
                return@setOnClickListener
            }
            val date = dateView?.text?.trim().toString()
            if (date.isEmpty()) {
                ToastUtils.toast("请选择日期")
                return@setOnClickListener
            }
            val time = timeView?.text?.trim().toString()
            if (time.isEmpty()) {
                ToastUtils.toast("请选择时间")
                return@setOnClickListener
            }
            saveEntity(DcpTimeEntity(-1, nameInput?.text?.toString() ?: "", dateView?.text?.toString() ?: "", timeView?.text?.toString() ?: "",""))
            dataCallback.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * If the host state is already saved, super.show throws IllegalStateException. The dialog is
     * then added with a commit that allows state loss instead.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        }catch (e: IllegalStateException){
            manager.beginTransaction().add(this,tag).commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Routes every dismissal through hideKeyboard so the soft keyboard does not stay open after
     * the dialog goes away.
     */
    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun showDatePicker() {

        val calendar: Calendar = Calendar.getInstance()
        // The picker opens on today's date. The listener passed to the constructor is null because
        // the positive button gets its own listener after show.
        val dialog = DatePickerDialog(requireActivity(), R.style.ThemeDialog, null, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        dialog.show()

        // getButton returns the buttons only once the dialog is shown. Replacing the positive
        // listener keeps the picker open when a date is refused, because the default handler would
        // close it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#9865E5"))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#9865E5"))

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val year = dialog.datePicker.year
            // DatePicker months are zero-based, so index 2 becomes month 3.
            val month = dialog.datePicker.month + 1
            val day = dialog.datePicker.dayOfMonth
            val format = SimpleDateFormat("yyyy-MM-dd")

            // The unpadded string still parses with the padded pattern. Both values carry no time
            // of day, so before() compares whole days.
            val selected = format.parse("$year-$month-$day")
            val current = format.parse(DateUtils.getCurrentDay())

            if (selected.before(current)) {
                ToastUtils.toast("选中日期不能小于当前日期")
                return@setOnClickListener
            }

            // This flag is only updated when a date is accepted here, and a time already chosen is
            // dropped when it is no longer later than now on the new date.
            checkTime = DateUtils.isToday(selected.time)
            // HH:mm strings compare correctly as text because both sides are zero-padded. A time
            // equal to now is also cleared.
            if (checkTime && !timeView?.text.isNullOrEmpty() && timeView?.text.toString() <= DateFormatUtil.formatNow("HH:mm")) {
                ToastUtils.toast("选中时间不能小于当前时间")
                timeView?.text = ""
            }

            // Written in the same pattern that onViewCreated parses for an existing record.
            dateView?.text = "${year}年${month}月${day}日"
            dialog.dismiss()
        }

    }

    fun hideKeyboard() {
        // Uses the input field's context and window token, so it depends on the view having been
        // created.
        val imm = nameInput?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (imm.isActive) {
            imm.hideSoftInputFromWindow(nameInput?.applicationWindowToken, 0)
        }
    }

    fun setEntity(entity: DcpTimeEntity?) {
        this.entity = entity
    }
}
