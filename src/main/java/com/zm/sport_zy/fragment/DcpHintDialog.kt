/*
 * Shows a hint dialog with confirm and cancel buttons, whose layout and button ids are found by
 * name through ResUtils. Confirm invokes confirmCallback and then dismisses, while cancel only
 * dismisses. Both buttons dismiss with state loss allowed. show() falls back to a state-loss
 * commit, so the dialog can still open or close after the host has saved its state.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.zm.sport_zy.R

import utils.ResUtils

class DcpHintDialog : DialogFragment() {
    /**
     * Defaults to a no-op, so a dialog shown without assigning it just closes on confirm.
     */
    var confirmCallback: (() -> Unit) = { }


    companion object Factory {
        fun newInstance() = DcpHintDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(
        ResUtils.getLayoutRes(context,"dcp_dialog_hint"),
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val btnCancel=this.view?.findViewById<AppCompatButton>(ResUtils.getIdRes(context,"btn_cancel"))
        val btnConfirm=this.view?.findViewById<AppCompatButton>(ResUtils.getIdRes(context,"btn_confirm"))
        btnCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        btnConfirm?.setOnClickListener {
            confirmCallback()
            dismissAllowingStateLoss()
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Throws IllegalStateException when the manager's state is already saved.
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
