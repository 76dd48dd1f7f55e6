package com.zm.sport_zy.bean

/**
 * One day of a forecast: the weather type and the low and high temperatures.
 */
data class CgjWeatherEntity(
    val type: String,
    val low: String,
    val high: String,
)
