package com.mediamain.android.helper

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog

/**
 * The tip that tells the user why location is asked, shown while the system asks for it.
 */
object PermissionTipHelper {
    private var tipDialog: Dialog? = null

    fun showDialog(activity: Activity) {
        tipDialog = AlertDialog.Builder(activity)
            .setTitle("位置权限说明")
            .setMessage("获取当前位置，用于显示所在城市的天气")
            .show()
    }

    fun getDialog(): Dialog? = tipDialog
}
