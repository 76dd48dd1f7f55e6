package com.zm.sport_zy.bean

/**
 * A city with its current temperature and the forecast of the next days.
 */
data class CgjCityEntity(
    val cityZh: String,
    val temp: String?,
    val forecast: List<CgjWeatherEntity>?,
)
