/*
 * Mutable holder for one start-to-end time window, stored both as hour and minute numbers and as
 * optional strings.
 */
package net.talritor.bluetticloud.ui.connect.bean

import net.talritor.bluetticloud.ui.connect.TimeFlag

/**
 * Every field has a default, so a no-argument instance is a DISCHARGE_TIME window with zero hours
 * and minutes.
 */
data class ChargingTime(
    var startHour: Int = 0,
    var startMin: Int = 0,
    var endHour: Int = 0,
    var endMin: Int = 0,
    var startTime: String? = "",
    var endTime: String? = "",
    var timeFormat: String? = "",
    var timeFlag: TimeFlag = TimeFlag.DISCHARGE_TIME,
    var flagAddr: Int = 0,
    var timeAddr: Int = 0,
    var defaultStartHour: Int = 0,
    var defaultStartMin: Int = 0,
    var defaultEndHour: Int = 0,
    var defaultEndMin: Int = 0
)
