/*
 * Per-phase grid port readings held as one entry of InvGridInfo's phaseList, each defaulting to
 * zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvGridPhaseInfo(
    var gridPower: Int = 0,// 网口功率
    var gridVoltage: Float = 0F,// 网口电压
    var gridCurrent: Float = 0F,//网口电流
    var gridFreq: Float = 0F,//网口频率
)
