package net.talritor.lib_base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and text conversions by SimpleDateFormat pattern; text that doesn't parse gives null.
 */
object DateUtil {

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    fun str2Date(str: String?, pattern: String): Date? {
        if (str.isNullOrEmpty()) return null
        return try {
            format(pattern).parse(str)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Milliseconds since the epoch.
     */
    fun str2Long(str: String?, pattern: String): Long? = str2Date(str, pattern)?.time

    /**
     * A calendar at the parsed time; at the current time when the text doesn't parse.
     */
    fun str2Calendar(str: String?, pattern: String): Calendar =
        Calendar.getInstance().apply { str2Date(str, pattern)?.let { time = it } }

    fun date2Str(date: Date?, pattern: String): String = if (date == null) "" else format(pattern).format(date)

    fun long2Str(time: Long?, pattern: String): String = if (time == null) "" else format(pattern).format(Date(time))
}
