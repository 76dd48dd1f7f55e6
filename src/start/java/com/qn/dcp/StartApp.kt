package com.qn.dcp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.ChargeStationService
import java.net.URI
import java.nio.file.Paths

/**
 * The app's start, not a test: Robolectric is its host. It starts the stand-in service on the port
 * that the service_url setting names, then the manifest's launcher activity as a user who has let
 * the app use location, and prints the texts that the first screen shows. The test run skips it
 * (its name is not a test's); README.md gives the command that runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val server = ChargeStationService.start(URI(app.getString(R.string.service_url)).port, Paths.get("stubs/service/data.tsv"))
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_home)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 10) break
            Thread.sleep(50)
        }
        println("${activity.javaClass.simpleName} shows:")
        printTexts(activity.window.decorView)
        server.stop(0)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
