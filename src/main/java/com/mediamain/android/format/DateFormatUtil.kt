/*
 * Formats the current moment with a caller-given SimpleDateFormat pattern in the China locale.
 */
package com.mediamain.android.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtil {
    fun formatNow(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())
}
