package com.zm.sport_zy.bean

/**
 * A charge station: its name, its address (empty or missing for some) and its number of charge points.
 */
data class XlybChargeStationEntity(
    val cdz_name: String,
    val cdz_addr: String?,
    val cdz_num: Int,
)
