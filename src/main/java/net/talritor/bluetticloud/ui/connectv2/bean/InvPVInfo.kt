/*
 * Groups PV charging totals and input counts with a mutable list of InvPVInfo phase entries,
 * initially empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class InvPVInfo(
    var totalChgPower: Long = 0,
    var totalChgEnergy: Float = 0f,
    var totalNumber: Int = 0,
    var acPvNumber: Int = 0,
    var dcPvNumber: Int = 0,
    val phaseList: MutableList<InvPVPhaseInfo> = arrayListOf()
)
