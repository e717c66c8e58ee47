package net.talritor.lib_base.utils

import java.util.Calendar

/**
 * Fields of today's date; the month is 0-based like Calendar.MONTH.
 */
object CalendarUtil {

    fun getYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH)

    fun getDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
}
