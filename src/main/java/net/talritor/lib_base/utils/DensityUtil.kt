package net.talritor.lib_base.utils

/**
 * Unit conversions on the system display.
 */
object DensityUtil {

    fun dip2px(dpValue: Float): Int = dp2px(dpValue)
}
