/*
 * Immutable snapshot of PV and grid status flags and counts; every field defaults to false or
 * zero.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class SysPowerConditions(
    val pvIcon: Boolean = false,//PV电图标是否显示，false:显示感叹号，true:不显示
    val pvVoltLt: Int = 0,//PV电电压赛道数
    val gridIcon: Boolean = false,//电网图标是否显示，false:显示感叹号，true:不显示
    val gridVoltLt: Int = 0,//电网电压赛道数
    val isSupport: Boolean = false,
    val useSpared: Boolean = false
)
