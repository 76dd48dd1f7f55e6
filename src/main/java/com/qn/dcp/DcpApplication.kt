/*
 * Stores the application as Kue's shared context when the process starts.
 */
package com.qn.dcp

import android.app.Application
import com.zm.common.Kue

class DcpApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        Kue.kue = this
    }
}
