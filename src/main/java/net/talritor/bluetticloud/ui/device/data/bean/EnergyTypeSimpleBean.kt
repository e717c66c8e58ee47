/*
 * Carries only color, value, an optional title and an index defaulting to zero.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class  EnergyTypeSimpleBean(
    var color: String,
    var title: String? = null,
    var value: String,
    var index: Int = 0
)
