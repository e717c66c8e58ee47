/*
 * Carries an activity's type and icon-type codes with nullable link and icon strings.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppActivityBean(
    val type: Int,
    val iconType: Int,
    val linkUrl: String?,
    val activityLink: String?,
    val icon: String?,
)
