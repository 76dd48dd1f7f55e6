/*
 * Treats null and zero-length strings alike as empty; blank strings are not empty.
 */
package com.zm.common.util

object StringUtils {
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
