package net.talritor.bluetticloud.ui.connectv2.bean

//微逆 高级设置
data class MicroInvAdvSettings(
    //电池放电功率
    var batteryDischargePower: Int = 0,
)
