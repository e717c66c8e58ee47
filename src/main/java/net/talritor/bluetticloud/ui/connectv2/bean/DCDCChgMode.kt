/*
 * One mode option with name, image Int, value (default 0) and mutable selected flag.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DCDCChgMode(
    val name: String,
    val img: Int,
    val value: Int = 0,
    var selected: Boolean
)
