/*
 * Wraps the tracking results as a list of provider items.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class LogisticsTracking(
    val providers: List<LogisticsProviderItem>
)
