package com.qn.dcp

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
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
import java.time.Duration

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
        val server = startService()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.rv_home)
        // The weather and the station pages load in the background: wait until the list stops growing.
        var count = -1
        var stable = 0
        while (stable < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(25)
            stable = if (list.adapter?.itemCount == count) stable + 1 else 0
            count = list.adapter?.itemCount ?: 0
        }
        println("${activity.javaClass.simpleName} shows:")
        printTexts(activity.window.decorView)
        server.stop(0)
    }

    companion object {
        /** Starts the stand-in service on the port that the service_url setting names. */
        fun startService(): HttpServer = ChargeStationService.start(
            URI(RuntimeEnvironment.getApplication().getString(R.string.service_url)).port, Paths.get("stubs/service/data.tsv"))

        /** Starts the manifest's launcher activity, as a user does. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(activityClass, launcher).setup().get()
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
