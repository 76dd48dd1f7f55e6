package com.zm.sport_zy.bean

/**
 * A city, district or sub-area. The wheel picker shows it by its name.
 */
data class XlybAreaEntity(val name: String) {
    override fun toString(): String = name
}
