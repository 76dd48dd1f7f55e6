/*
 * A dialog fragment that tells the user in Chinese that location permission was refused. Its one
 * button only closes it.
 */
package com.zm.sport_zy.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Tells the user that location was refused.
 */
class HwTipsDialogFragment : DialogFragment() {
    /**
     * Built in onCreateDialog, so the fragment manager can rebuild it after recreation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("定位权限未开启")
            .setMessage("未获得定位权限，无法获取当前位置和天气。可在系统设置中开启定位权限。")
            .setPositiveButton("知道了", null)
            .create()
}
