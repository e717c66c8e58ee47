package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * 灾害预警相关数据
 */
data class DisasterWarningData(
    //灾害预警是否启用
    var enable: Int = 0,
    //灾害预警触发状态
    var status: Int = 0,
)
