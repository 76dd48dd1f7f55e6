/*
 * Shows a dialog with an hour wheel (00–23) and a minute wheel (00–59), filled with zero-padded
 * labels. Its layout and views are found by name through ResUtils. Each wheel's selection listener
 * overwrites the hour or minute field. Confirm hands both fields to confirmCallback before
 * dismissing, while cancel only dismisses. Both fields start at "00", so confirming without
 * scrolling reports "00" and "00".
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.mediamain.android.adapter.ArrayWheelAdapter
import com.zm.sport_zy.R
import com.zm.sport_zy.bean.XlybAreaEntity
import com.zm.sport_zy.contrarywind.view.WheelView

import utils.ResUtils

class DcpAddClockTimeDialog : DialogFragment() {
    /**
     * Receives the hour then the minute as padded strings, e.g. ("07", "05"); the default does
     * nothing.
     */
    var confirmCallback: ((String, String) -> Unit) = { _, _ -> }
    /**
     * Each field holds its wheel's last reported label, not its position.
     */
    private var hour="00"
    private var minute="00"


    companion object Factory {
        fun newInstance() = DcpAddClockTimeDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        ResUtils.getLayoutRes(context,"dcp_dialog_clock_time"),
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnCancel=this.view?.findViewById<AppCompatButton>(ResUtils.getIdRes(context,"btn_cancel"))
        val btnConfirm=this.view?.findViewById<AppCompatButton>(ResUtils.getIdRes(context,"btn_confirm"))
        val hourWheel=this.view?.findViewById<WheelView>(ResUtils.getIdRes(context,"wheelview1"))
        val minuteWheel=this.view?.findViewById<WheelView>(ResUtils.getIdRes(context,"wheelview2"))
        btnCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The callback runs before dismissal, while the dialog is still attached.
        btnConfirm?.setOnClickListener {
            confirmCallback(hour,minute)
            dismissAllowingStateLoss()
        }

        // Non-cyclic, so scrolling stops at 00 and 23 instead of wrapping around.
        hourWheel?.setCyclic(false)
        val hourList=ArrayList<XlybAreaEntity>()
        // Each index equals its hour, so hourList[it] maps a wheel position straight to its label.
        // Values below 10 get a leading zero, so 7 becomes "07".
        for (  i in 0..23){
            if(i<10){
                hourList.add(XlybAreaEntity("0$i"))
            }else{
                hourList.add(XlybAreaEntity("$i"))
            }
        }
        hourWheel?.adapter=ArrayWheelAdapter(hourList)
        hourWheel?.setDividerWidth(0)
        hourWheel?.setIsOptions(true)
        hourWheel?.setItemsVisibleCount(3)
        hourWheel?.setDividerColor(resources.getColor(R.color.transparent))
        // Stores the label rather than the index, so confirmCallback receives the padded text.
        hourWheel?.setOnItemSelectedListener {
            hour=hourList[it].name
        }
        // Starts the wheel at position 0, matching the field's "00" default.
        hourWheel?.currentItem=0


        minuteWheel?.setCyclic(false)
        val minuteList=ArrayList<XlybAreaEntity>()
        // Uses the same padding as the hours over 60 entries, so wheel position 5 yields "05".
        for (  i in 0..59){
            if(i<10){
                minuteList.add(XlybAreaEntity("0$i"))
            }else{
                minuteList.add(XlybAreaEntity("$i"))
            }
        }
        minuteWheel?.adapter=ArrayWheelAdapter(minuteList)
        minuteWheel?.setDividerWidth(0)
        minuteWheel?.setIsOptions(true)
        minuteWheel?.setItemsVisibleCount(3)
        minuteWheel?.setDividerColor(resources.getColor(R.color.transparent))
        // The minute listener follows the same pattern as the hour one, writing
        // minuteList[it].name into minute.
        minuteWheel?.setOnItemSelectedListener {
            minute=minuteList[it].name
        }
        minuteWheel?.currentItem=0




    }

    override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits normally and throws IllegalStateException if the manager's state is
        // already saved.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // State already saved: commit allowing state loss instead
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun getTheme(): Int = R.style.DialogCommon

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
