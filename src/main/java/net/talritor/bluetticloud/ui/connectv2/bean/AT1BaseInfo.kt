/*
 * Holds one reading of an AT1 device: model, serial, software version, phase readings for grid,
 * backup and four SL outputs, AC frequency, and its alarm lists.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * Every field has a default, so an empty instance can be made and filled later; only the protect
 * and phase warning lists are mutable.
 */
data class AT1BaseInfo(
    var model: String? = null,
    var sn: String? = null,
    var softwareVer: Long = 0,

    var outputGrid: List<AT1PhaseInfoItem> = emptyList(),
    var outputBackup: List<AT1PhaseInfoItem> = emptyList(),
    var outputSL1: List<AT1PhaseInfoItem> = emptyList(),
    var outputSL2: List<AT1PhaseInfoItem> = emptyList(),
    var outputSL3: List<AT1PhaseInfoItem> = emptyList(),
    var outputSL4: List<AT1PhaseInfoItem> = emptyList(),
    var acFreq: Int = 0,
    var errorList: List<AlarmFaultInfo> = emptyList(),
    var warnList: List<AlarmFaultInfo> = emptyList(),
    var protectList: MutableList<AlarmFaultInfo> = arrayListOf(),
    var warnsOfPhase: MutableList<AlarmFaultInfo> = arrayListOf(),
)
