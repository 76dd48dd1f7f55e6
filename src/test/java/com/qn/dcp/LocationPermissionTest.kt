/*
 * Robolectric tests of the location-permission flow behind the city label, run with fine location
 * not yet granted. The helper taps the label, checks the tip dialog and the single requested
 * permission, delivers the chosen answer and expects the tip gone afterwards. One test refuses and
 * checks the fallback state, while the other grants and feeds in a GPS fix.
 */
package com.qn.dcp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.mediamain.android.helper.PermissionTipHelper
import com.zm.sport_zy.fragment.HwTipsDialogFragment
import configs.getSp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class LocationPermissionTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun startWithoutPermission() {
        AppRule.startService()
        activity = AppRule.launch()
    }

    /**
     * Each read looks the view up again in the current activity, so reading it before setup
     * assigns activity throws.
     */
    private val cityName get() = activity.findViewById<TextView>(R.id.tv_city_name)

    /** Taps the city name: the tip shows and the system asks; the user answers with result. */
    private fun tapCityAndAnswer(result: Int) {
        AppRule.click(cityName)
        assertTrue(PermissionTipHelper.getDialog()!!.isShowing)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Granting in the shadow application before delivering the result keeps later permission
        // checks in line with the answer; a denial leaves the permission ungranted, as setup left
        // it.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(AppRule.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        AppRule.idle()
        assertFalse(PermissionTipHelper.getDialog()!!.isShowing)
    }

    @Test
    fun refusalShowsTipsAndLaterTapsAskNothing() {
        tapCityAndAnswer(PackageManager.PERMISSION_DENIED)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("hwTipsDialogFragment") is HwTipsDialogFragment)
        assertEquals("点击获取当前位置和天气", cityName.text.toString())
        assertTrue(getSp(AppRule.app).getBoolean("IS_REJECT_PERMISSION_DIALOG", false))

        // Keeping the last request and comparing by identity shows that the second tap recorded no
        // new permission request.
        val request = shadowOf(activity).lastRequestedPermission
        AppRule.click(cityName)
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun grantLocatesCityAndShowsItsWeather() {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS is enabled before the grant so that the provider is already on when the permission
        // answer arrives.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        tapCityAndAnswer(PackageManager.PERMISSION_GRANTED)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9
            longitude = 116.4
        })
        // The test expects this fix to end as 北京 with a 3℃ reading; city and forecast are checked
        // only once that temperature has arrived.
        AppRule.waitFor("北京's weather") { activity.findViewById<TextView>(R.id.tv_temp).text.toString() == "3℃" }
        assertEquals("北京", cityName.text.toString())
        assertEquals("-5℃/4℃", activity.findViewById<TextView>(R.id.tv_temp_one).text.toString())
    }
}
