/*
 * One menu entry: a label, an optional icon resource and an optional click callback.
 */
package net.talritor.bluetticloud.widget.dialog

data class MenuOptions(
    val name: String, // 菜单名称
    val icon: Int = 0, // 左侧图标
    var onClicked: (() -> Any?)? = null // 点击监听
)
