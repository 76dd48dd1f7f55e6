package com.zm.sport_zy.modle

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.qn.dcp.R
import com.zm.common.Kue
import com.zm.common.util.LogUtils
import com.zm.sport_zy.bean.CgjCityEntity
import com.zm.sport_zy.bean.CgjWeatherEntity
import com.zm.sport_zy.bean.XlybAreaEntity
import com.zm.sport_zy.bean.XlybChargeStationEntity
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Loads the weather, the areas and the charge stations from the service that the service_url
 * setting names, one request at a time off the main thread, and posts each result to its LiveData.
 * A failed request is logged and posts nothing.
 */
class XlybViewModel : ViewModel() {

    val cgjCityLiveData = MutableLiveData<CgjCityEntity>()
    val cgjWeatherLiveData = MutableLiveData<List<CgjWeatherEntity>>()
    val cityListLiveData = MutableLiveData<List<XlybAreaEntity>>()
    val districtListLiveData = MutableLiveData<List<XlybAreaEntity>>()
    val subAreaListLiveData = MutableLiveData<List<XlybAreaEntity>>()
    val chargeStationLiveData = MutableLiveData<List<XlybChargeStationEntity>>()

    private val executor = Executors.newSingleThreadExecutor()
    private val gson = Gson()

    /**
     * Asks the service which city this device is in, then loads that city's weather in the same
     * request, so that a city located meanwhile still comes after it.
     */
    fun requestCity(activity: Activity) = execute {
        postWeather(fetch("weather", "city" to gson.fromJson(fetch("city"), CgjCityEntity::class.java).cityZh))
    }

    fun loadCityWeather(activity: Activity, city: String) = execute {
        postWeather(fetch("weather", "city" to city))
    }

    fun loadCities() = loadAreas(cityListLiveData, "cities")

    fun loadDistricts(city: String) = loadAreas(districtListLiveData, "districts", "city" to city)

    fun loadSubAreas(district: String) = loadAreas(subAreaListLiveData, "subareas", "district" to district)

    /**
     * Loads one page (10 stations, numbered from 1) of a city, district and sub-area; an empty
     * district or sub-area takes all.
     */
    fun loadChargeStations(city: String, district: String, subArea: String, pageNo: Int) = execute {
        val page = fetch("stations", "city" to city, "district" to district, "subarea" to subArea, "page" to "$pageNo")
        chargeStationLiveData.postValue(gson.fromJson(page, Array<XlybChargeStationEntity>::class.java).toMutableList())
    }

    private fun loadAreas(liveData: MutableLiveData<List<XlybAreaEntity>>, path: String, vararg query: Pair<String, String>) =
        execute {
            liveData.postValue(gson.fromJson(fetch(path, *query), Array<XlybAreaEntity>::class.java).toMutableList())
        }

    private fun postWeather(json: String) {
        val weather = gson.fromJson(json, CgjCityEntity::class.java)
        cgjCityLiveData.postValue(weather)
        cgjWeatherLiveData.postValue(weather.forecast.orEmpty())
    }

    private fun fetch(path: String, vararg query: Pair<String, String>): String =
        URL(Kue.kue.getString(R.string.service_url) + path + "?" +
                query.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, "UTF-8") }).readText()

    private fun execute(request: () -> Unit) {
        executor.execute {
            try {
                request()
            } catch (e: Exception) {
                LogUtils.debug(TAG, "request failed: $e")
            }
        }
    }

    override fun onCleared() {
        executor.shutdown()
    }

    companion object {
        const val TAG = "XlybViewModel"
    }
}
