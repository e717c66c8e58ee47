/*
 * Describes an adjustable numeric setting: its range, unit, factor, decimal places and register
 * address; only maxValue can be changed after construction.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceRangeSettingBean(
    val notes: String? = null,
    val funcDesc: String? = null,
    val isSupportInput: Boolean = false,
    val seekBarVisible: Boolean = false,
    val minValue: Int = 0,
    var maxValue: Int = Int.MAX_VALUE,
    val unit: String? = null,
    val factor: Float = 1.0F,
    val numOfDecimals: Int = 0,
    val regAddr: Int = 0x0
)
