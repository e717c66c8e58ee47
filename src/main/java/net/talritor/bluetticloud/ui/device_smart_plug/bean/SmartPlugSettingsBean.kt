package net.talritor.bluetticloud.ui.device_smart_plug.bean

/**
 * Defaults let a bean be built with no arguments: every list starts empty and every number at
 * zero.
 */
data class SmartPlugSettingsBean(
    var protectionCtrl: List<Int> = mutableListOf(),
    val setEnable1: List<Int> = mutableListOf(),
    val setEnable2: List<Int> = mutableListOf(),
    var timeSetCtrl: List<Int> = mutableListOf(),
    var overloadProtectionPower: Int = 0,
    var underloadProtectionPower: Int = 0,
    var indicatorLight: Int = 0,
    var timerSet: Long = 0L,
    var delayHourSet: Int = 0,
    var delayMinSet: Int = 0,
    var timerList: List<SmartPlugTimerItem> = mutableListOf(),
)
