/*
 * Holds one page of fault history entries with its page counters; every property has a zero, empty
 * or null default.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceFaultHistoryPage(
    var totalPage: Int = 0,
    var currentPage:Int = 0,
    var faultHistoryList: MutableList<DeviceFaultHistoryBean> = mutableListOf(),
    var invModbusSlaveAddr:Int = 0,
    var mqttTopic:String?=null
)
