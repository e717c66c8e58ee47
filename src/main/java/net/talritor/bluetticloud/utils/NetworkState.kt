/*
 * Integer codes for network states, from no network (0) through to cellular (3).
 */
package net.talritor.bluetticloud.utils

object NetworkState {
    const val NONE = 0
    const val CONNECT = 1
    const val WIFI = 2
    const val CELLULAR = 3
}
