/*
 * Holds one optional activity config item for each app placement: the home float, five tabs and
 * the personal center.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppActivityConfigBean(
    val homeFloat: ActivityAppConfigItem? = null,
    val homeTab: ActivityAppConfigItem? = null,
    val communityTab: ActivityAppConfigItem? = null,
    val shopTab: ActivityAppConfigItem? = null,
    val serviceTab: ActivityAppConfigItem? = null,
    val mineTab: ActivityAppConfigItem? = null,
    val personalCenter: ActivityAppConfigItem? = null,
)
