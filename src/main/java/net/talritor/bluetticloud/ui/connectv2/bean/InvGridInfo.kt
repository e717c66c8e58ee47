package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * 网络电
 */
data class InvGridInfo(
    var frequency: Float = 0F,//频率
    var totalChgPower: Long = 0,//网络充电功率
    var totalChgEnergy: Float = 0F,
    var totalFeedbackEnergy: Float = 0F,//馈网总能量
    var sysPhaseNumber: Int = 0,
    var phaseList: MutableList<InvGridPhaseInfo> = mutableListOf(),
)
