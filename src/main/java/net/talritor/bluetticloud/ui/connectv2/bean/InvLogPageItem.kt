/*
 * Holds one inverter log entry: its formatted time, sequence number, a code value, and its list of
 * alarm or fault details.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

data class InvLogPageItem(
    val timeFormat:String,
    val logNo:Int, //日志的序号
    val logCode:Int,//告警码，故障码数目
    val logList:MutableList<AlarmFaultInfo> = ArrayList() //日志
)
