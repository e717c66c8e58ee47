/*
 * Numeric setting description in which unit is the only required argument; min and max stay
 * mutable after construction, and factor defaults to 1.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceValueSettingBean(
    val nameRes: Int = 0,
    val default: Int = 0,
    var min: Int = 0,
    var max: Int = 0,
    val unit: String,
    val factor: Float = 1f,
    val numOfDecimals: Int = 0
)
