/*
 * Describes one fault history entry; faultCode and faultNumber are fixed at construction, while
 * status, faultList and mqttTopic can be changed later.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceFaultHistoryBean(
    var faultTimeFormat: String,
    var status: Int = 0,
    val faultCode: String,
    val faultNumber: Int,
    var faultList: MutableList<AlarmFaultInfo> = mutableListOf(),
    var mqttTopic: String? = null
)
