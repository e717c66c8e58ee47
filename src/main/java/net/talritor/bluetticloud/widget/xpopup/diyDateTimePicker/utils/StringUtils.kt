package net.talritor.bluetticloud.widget.xpopup.diyDateTimePicker.utils

import java.text.SimpleDateFormat
import java.util.Locale

object StringUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" (device time zone) to epoch milliseconds; a string of digits is taken
     * as milliseconds already. Anything else gives 0.
     */
    @JvmStatic
    fun conversionTime(time: String?): Long {
        if (time.isNullOrBlank()) return 0
        time.trim().toLongOrNull()?.let { return it }
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.trim())?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
