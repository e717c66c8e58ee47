package net.talritor.lib_base.utils

import android.content.Context

/**
 * State of the active network.
 */
object NetworkUtil {

    /**
     * True when there is an active network that is available.
     */
    @Suppress("DEPRECATION")
    fun isAvailable(context: Context): Boolean =
        context.connectivityManager?.activeNetworkInfo?.isAvailable == true

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean =
        context.connectivityManager?.activeNetworkInfo?.isConnected == true
}
