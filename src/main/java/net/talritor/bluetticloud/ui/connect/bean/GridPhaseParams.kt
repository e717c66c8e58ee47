package net.talritor.bluetticloud.ui.connect.bean

/**
 * 电网相数据 bean
 */

data class GridPhaseParams(
    var gridNumber:Int = 0, // 电网相位数（1相 2相）
    var total:Boolean = false, // 是否已适配所有需要的数据
    val gridPower:Boolean = false, // 是否已获取电网功率数据
    var gridVoltage:Boolean = false, // 是否已获取电网电压数据
    var gridCurrent:Boolean = false, // 是否已获取电网电流数据
    var gridFreq:Boolean = false // 是否已获取电网频率数据
)
