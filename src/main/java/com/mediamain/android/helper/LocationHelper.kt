package com.mediamain.android.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.zm.common.util.LogUtils
import java.io.IOException
import java.util.Locale

/**
 * Locates the device with the LocationManager, turns the place into a city with the Geocoder (off
 * the main thread), keeps that city and tells the listener on the main thread.
 */
class LocationHelper(private val activity: Activity) {

    interface OnLocationListener {
        fun getLocation()
    }

    private var listener: OnLocationListener? = null
    private val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val locationListener = LocationListener { onLocation(it) }

    fun setOnLocationListener(listener: OnLocationListener) {
        this.listener = listener
    }

    /**
     * Callers start this only once location permission is granted.
     */
    @SuppressLint("MissingPermission")
    fun start() {
        for (provider in locationManager.getProviders(true)) {
            locationManager.getLastKnownLocation(provider)?.let { onLocation(it) }
            locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener, Looper.getMainLooper())
        }
    }

    private fun onLocation(location: Location) {
        Thread {
            val address = try {
                Geocoder(activity, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                LogUtils.debug(TAG, "geocoder: $e")
                null
            }
            val city = address?.locality ?: address?.adminArea ?: return@Thread
            activity.runOnUiThread {
                lastCity = city
                locationManager.removeUpdates(locationListener)
                listener?.getLocation()
            }
        }.start()
    }

    companion object {
        const val TAG = "LocationHelper"

        private var lastCity = ""

        /**
         * The last city found, "" before any.
         */
        fun getCity(): String = lastCity
    }
}
