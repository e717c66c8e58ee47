/*
 * Holds optional settings for five app tabs; any may be null.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppTabConfig(
    val home: AppTabItem?,
    val community: AppTabItem?,
    val mall: AppTabItem?,
    /**
     * 服务
     */
    val service: AppTabItem?,
    val me: AppTabItem?,
)
