package net.talritor.bluetticloud.ui.vpp.data

/**
 * LastAlive 数据模型
 * @param acSwitch ac开关状态
 * @param ac_icon  ac图标
 * @param ac_line  ac线路
 * @param allFieldIsNull 是否所有字段都为空
 * @param batterySoc 电池电量
 * @param dcSwitch dc开关状态
 * @param dc_icon dc图标
 * @param dc_line dc线路
 * @param gridSwitch grid开关状态
 * @param grid_icon grid图标
 * @param grid_line grid线路
 * @param iotSession iot会话
 * @param pvSwitch pv开关状态
 * @param pv_icon pv图标
 * @param pv_line pv线路
 */

data class LastAlive(
    val acSwitch: String = "",
    val ac_icon: String = "",
    val ac_line: String = "",
    val allFieldIsNull: Boolean = false,
    val batterySoc: String = "",
    val dcSwitch: String = "",
    val dc_icon: String = "",
    val dc_line: String = "",
    val feedback_line: String = "",
    val gridSwitch: String = "",
    val grid_icon: String = "",
    val grid_line: String = "",
    val iotSession: String = "",
    val powerAcOut: String = "",
    val powerDcOut: String = "",
    val powerFeedBack: String = "",
    val powerGridIn: String = "",
    val powerPvIn: String = "",
    val pvSwitch: String = "",
    val pv_icon: String = "",
    val pv_line: String = "",
    val timestamp: String = ""
)
