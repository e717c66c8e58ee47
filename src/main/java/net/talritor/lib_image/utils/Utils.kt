package net.talritor.lib_image.utils

import android.content.Context

object Utils {

    /**
     * Rounded to the nearest pixel, for example 4 dp at density 2.0 gives 8.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
