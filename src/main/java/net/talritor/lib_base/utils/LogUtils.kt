package net.talritor.lib_base.utils

import android.util.Log

/**
 * Debug log helpers; show joins its arguments with spaces.
 */
object LogUtils {

    private const val TAG = "LogUtils"

    @JvmStatic
    fun show(vararg msg: Any?) {
        Log.d(TAG, msg.joinToString(" "))
    }
}
