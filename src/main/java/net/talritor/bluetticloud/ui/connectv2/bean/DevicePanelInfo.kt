/*
 * Mutable data holder for a device panel: identity, DC and AC counts and totals, alarms, fan speed
 * and icons.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * All fields have defaults, so it can be built empty and filled field by field.
 */
data class DevicePanelInfo(
        var model: String? = null,
        var sn: String? = null,
        var softwareVer: Long = 0,
        var dcNumber: Int = 0,
        var acNumber: Int = 0,
        var dcPowerTotal: Int = 0,
        var dcEnergyTotal: Int = 0,
        var dcVoltageTotal: Int = 0,
        var acPowerTotal: Int = 0,
        var acEnergyTotal: Int = 0,
        var acVoltageTotal: Int = 0,
        var acFrequency: Int = 0,
        var alarmList: List<AlarmFaultInfo> = listOf(),
        var fanSpeed: Int = 0,
        var dcIcon: Int = 0,
        var acIcon: Int = 0,
        var iotKeyStatus: PanelIoTStatus? = null
)
