package net.talritor.bluetticloud.ui.common.bean

/**
 * Only visible is required, and the two icons and the tag default to null.
 */
data class AppTabItem(
    /**
     * 显示控制：
    true： 开启
    false： 关闭
     */
    val visible: Boolean,
    /**
     * 未选中图标（选填）
     */
    val unselectedIcon: String? = null,
    /**
     * 选中图标（选填）
     */
    val selectedIcon: String? = null,
    /**
     * 角标（选填）
     */
    val tagIcon: AppTabTag? = null
)
