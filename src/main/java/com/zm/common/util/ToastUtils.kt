/*
 * Shows short toasts through Kue's context, so Kue.kue must be set first.
 */
package com.zm.common.util

import android.widget.Toast
import com.zm.common.Kue

object ToastUtils {
    fun toast(message: String) {
        Toast.makeText(Kue.kue, message, Toast.LENGTH_SHORT).show()
    }
}
