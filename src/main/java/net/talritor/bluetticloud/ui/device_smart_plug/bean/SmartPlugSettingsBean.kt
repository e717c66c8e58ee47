/*
 * Holds a smart plug's settings as mutable fields that default to empty lists or zero, with its
 * timer entries kept as SmartPlugTimerItem values in timerList.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.bean

data class SmartPlugSettingsBean(
    var protectionCtrl: MutableList<Int> = mutableListOf(),
    val setEnable1: MutableList<Int> = mutableListOf(),
    val setEnable2: MutableList<Int> = mutableListOf(),
    var timeSetCtrl: MutableList<Int> = mutableListOf(),
    var overloadProtectionPower: Int = 0,
    var underloadProtectionPower: Int = 0,
    var indicatorLight: Int = 0,
    var timerSet: Long = 0L,
    var delayHourSet: Int = 0,
    var delayMinSet: Int = 0,
    var timerList: MutableList<SmartPlugTimerItem> = mutableListOf(),
)
