package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * 逆变器
 */
data class InvInvInfo(
    var frequency: Float = 0F,
    var totalEnergy: Float = 0F,
    var sysPhaseNumber: Int = 0,
    var phaseList: MutableList<InvPhaseInfo> = mutableListOf(),
)
