/*
 * One named, ordered group of contents whose mutable show flag defaults to true.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class ManualBean(
    val contents: List<Content>,
    val name: String,
    val order: Int,
    var show: Boolean = true,
)
