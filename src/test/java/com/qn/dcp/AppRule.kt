package com.qn.dcp

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.FragmentActivity
import com.mediamain.android.helper.LocationHelper
import com.zm.sport_zy.fragment.ZyRunFragment
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.BindException
import java.time.Duration

/**
 * Starts the app as a user does, from the manifest's launcher activity, with the stand-in service
 * running where the service_url setting points.
 */
object AppRule {
    val app: Application get() = RuntimeEnvironment.getApplication()

    fun startService() {
        try {
            StartApp.startService()
        } catch (e: BindException) {
            // started by an earlier test in this JVM
        }
    }

    fun launch(): FragmentActivity {
        // The last located city lives as long as the process; each test starts a new one.
        LocationHelper::class.java.getDeclaredField("lastCity").apply { isAccessible = true }.set(null, "")
        return StartApp.launch() as FragmentActivity
    }

    fun runPage(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ZyRunFragment>().single()

    /** Runs the main thread's due work and one frame. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * Lets the clock run second by second, as the countdown ticks. One long idleFor stops early when
     * a message at the front of the queue has no time.
     */
    fun passSeconds(seconds: Int) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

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

    /** Turns a wheel to an item as a finger does: slow drags of one item's height (a third of the wheel). */
    fun turn(wheel: NumberPicker, index: Int) {
        repeat(100) {
            if (wheel.value == index) return
            val x = wheel.width / 2f
            val y = wheel.height / 2f
            val dy = (if (wheel.value < index) -1 else 1) * wheel.height / 3f
            val t = SystemClock.uptimeMillis()
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..10) {
                wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100L, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
            }
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000L, MotionEvent.ACTION_UP, x, y + dy, 0))
            idle()
        }
        fail("the wheel did not turn to $index")
    }
}
