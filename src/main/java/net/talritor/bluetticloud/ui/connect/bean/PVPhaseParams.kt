package net.talritor.bluetticloud.ui.connect.bean

/**
 * PV相位参数标志位数据
 */
data class PVPhaseParams(
    val pvNumber : Int = 0,
    val pvStatus : Boolean = false,
    val pvType : Boolean = false,
    val inputPower : Boolean = false,
    val inputVoltage : Boolean = false,
    var inputCurrent : Boolean = false,
    val pvBoostSetting : Boolean = false,
    val total : Boolean = false
)
