package net.talritor.bluetticloud.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts. The plain conversions are utilcode's; the app's own formats read a time given
 * either as epoch milliseconds or as "yyyy-MM-dd HH:mm:ss" text, and give the text back unchanged
 * when it is neither.
 */
object TimeUtils {

    fun millis2String(millis: Long, pattern: String): String =
        com.blankj.utilcode.util.TimeUtils.millis2String(millis, pattern)

    fun date2String(date: Date, pattern: String): String =
        com.blankj.utilcode.util.TimeUtils.date2String(date, pattern)

    fun millis2Date(millis: Long): Date = com.blankj.utilcode.util.TimeUtils.millis2Date(millis)

    /**
     * [date] moved by [timeSpan] units of [unit] ms: getDate(d, -1, 86400000) is the day before.
     */
    fun getDate(date: Date, timeSpan: Long, unit: Int): Date =
        com.blankj.utilcode.util.TimeUtils.getDate(date, timeSpan, unit)

    fun getDate(date: Date, timeSpan: Int, unit: Int): Date = getDate(date, timeSpan.toLong(), unit)

    fun isToday(date: Date): Boolean = com.blankj.utilcode.util.TimeUtils.isToday(date)

    /**
     * The text read with [pattern]; today when it does not match.
     */
    fun stringToCalendar(text: CharSequence?, pattern: String): Calendar = Calendar.getInstance().apply {
        try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text.toString())?.let { time = it }
        } catch (e: Exception) {
        }
    }

    /** Community dates, e.g. 7/3/2024. */
    fun timeFormat(time: String): String = reformat(time, "d/M/yyyy")

    /** Older community dates, with the time: 7/3/2024 14:05. */
    fun timeCommunityFormat(time: String): String = reformat(time, "d/M/yyyy HH:mm")

    /** Push message dates: 2024-03-07 14:05. */
    fun pushTimeFormat(time: String): String = reformat(time, "yyyy-MM-dd HH:mm")

    private fun reformat(time: String, pattern: String): String {
        val date = time.trim().toLongOrNull()?.let { Date(it) } ?: try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim())
        } catch (e: Exception) {
            null
        } ?: return time
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
