/*
 * Start and end time as hour and minute, each defaulting to zero.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DataCmdTimer (
    val startHour:Int = 0,
    val startMin:Int = 0,
    val endHour:Int = 0,
    val endMin:Int = 0
)
