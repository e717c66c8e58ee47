package net.talritor.bluetticloud.ui.vpp.data

/**
 * Every field has a default of an empty string, zero or false, so an instance can be built with no
 * arguments and no field is ever null.
 */
data class ProtProtocolWarning(
    //激活区域
    val actRegion: String = "",
    val conditionA: Int = 0,
    val conditionB: Int = 0,
    //创建人
    val creBy: String = "",
    //创建时间
    val creTime: String = "",
    //持续时间
    val durationTime: String = "",
    //是否启用
    val enable: Int = 0,
    //唯一Id
    val id: String = "",
    //修改人
    val modBy: String = "",
    //修改时间
    val modTime: String = "",
    //关联的协议id
    val protocolId: String = "",
    //服务区域
    val srvRegion: String = "",
    //触发条件
    val triggerCondition: String = "",
    //告警名称
    val warningName: String = "",
    //告警静默
    val warningSilence: Boolean = false,
    //告警静默时间
    val warningSilenceTime: Int = 0,
    //告警静默单位
    val warningSilenceUnit: String = "",
)
