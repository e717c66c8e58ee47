/*
 * Holds one isSubscribe flag, which defaults to false when omitted.
 */
package net.talritor.bluetticloud.ui.main.data

data class Data(
    val isSubscribe: Boolean = false
)
