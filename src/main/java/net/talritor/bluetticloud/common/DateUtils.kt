package net.talritor.bluetticloud.common

/**
 * Time spans for "… ago" texts.
 */
object DateUtils {

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * The span [millis] counted in its largest whole unit: minutes under an hour, hours under a
     * day, days from there on. With [withUnit] the unit letter follows ("5m", "3h", "2d").
     */
    fun howLong(millis: Long, withUnit: Boolean): String {
        val (count, unit) = when {
            millis < HOUR -> millis / MINUTE to "m"
            millis < DAY -> millis / HOUR to "h"
            else -> millis / DAY to "d"
        }
        return if (withUnit) "$count$unit" else count.toString()
    }
}
