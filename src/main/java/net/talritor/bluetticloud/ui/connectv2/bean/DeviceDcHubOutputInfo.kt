/*
 * Holds a DC hub output's title or titleRes, its power, its voltage and a mutable current.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceDcHubOutputInfo(
    val title: String? = null,
    val titleRes: Int = 0,
    val power: Int = 0,
    val voltage: Float = 0f,
    var current: Float = 0f,
)
