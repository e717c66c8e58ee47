/*
 * Groups a timer configuration: the enabled IDs, a timer count that defaults to ten, and the list
 * of AT1TimerSettings entries.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceCommTimerSettings(
    //当前定时任务中，启用的任务ID列表
    var enableList: List<Int> = listOf(),
    var timerNum: Int = 10,
    var timerList: List<AT1TimerSettings> = emptyList()
)
