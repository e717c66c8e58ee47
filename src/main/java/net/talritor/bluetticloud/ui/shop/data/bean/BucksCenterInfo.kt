/*
 * Immutable bucks summary: balance, upgrade progress, and nullable level name and logo.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BucksCenterInfo(
    val balance: Int,
    val levelName: String?,
    val logoUrl: String?,
    val upgradeProgress: Int
)
