/*
 * Mutable data class holding one AC or DC output's relay setting, position, electrical readings,
 * temperature, alarms and names; isAC is the only required parameter.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

data class PanelDCACItem(
    var isAC: Boolean,
    var relayForceEnable: Int = 0,
    var position: Int = 1,
    var voltage: Int = 0,
    var current: Int = 0,
    var power: Int = 0,
    var energy: Int = 0,
    var alarm: List<AlarmFaultInfo> = emptyList(),
    var temp: Int = 0,
    var customName: String? = null,
    var pornName: String? = null,
    var isDirect: Boolean = false
)
