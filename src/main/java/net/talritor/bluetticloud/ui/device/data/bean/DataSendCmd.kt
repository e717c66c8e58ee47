package net.talritor.bluetticloud.ui.device.data.bean

import net.talritor.bluetticloud.ui.device.data.em.MessageSendType

/**
 * Numeric fields default to 0, which is none of the listed openClose or workType codes.
 */
data class DataSendCmd(
    val sn:String,
    val sendType: MessageSendType,
    val openClose:Int = 0,          //1 1Open    2 1Close    3 2Open    4 2Close    5 hemsOpen     6 hemsClose
    val workType:Int = 0,           //1自用    2备电    3买电    4卖电
    val socLow:Int = 0,             //关机SOC
    val socHigh:Int =0,             //满荷SOC
    val timer:DataCmdTimer = DataCmdTimer()
)
