package com.qn.dcp

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import com.mediamain.android.helper.LocationHelper
import com.zm.sport_zy.fragment.ZyRunFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.ChargeStationService
import java.net.BindException
import java.net.URI
import java.nio.file.Paths

/**
 * Starts the app as a user does, from the manifest's launcher activity, with the stand-in service
 * running where the service_url setting points.
 */
object AppRule {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun startService() {
        try {
            ChargeStationService.start(URI(app.getString(R.string.service_url)).port, Paths.get("stubs/service/data.tsv"))
        } catch (e: BindException) {
            // started by an earlier test in this JVM
        }
    }

    fun launch(): FragmentActivity {
        // The last located city lives as long as the process; each test starts a new one.
        LocationHelper::class.java.getDeclaredField("lastCity").apply { isAccessible = true }.set(null, "")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup().get() as FragmentActivity
    }

    fun runPage(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ZyRunFragment>().single()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main thread and the background requests run until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Turns a wheel to an item as a finger does, one item's height at a time. */
    fun turn(wheel: NumberPicker, index: Int) {
        while (wheel.value != index) {
            val step = if (wheel.value < index) 1 else -1
            wheel.scrollBy(0, step * wheel.height / 3)
        }
        idle()
    }
}
