/*
 * Pairs one logistics provider with the list of its tracking events.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class LogisticsProviderItem(
    val provider: LogisticsProvider,
    val events: List<LogisticsEvent>
)
