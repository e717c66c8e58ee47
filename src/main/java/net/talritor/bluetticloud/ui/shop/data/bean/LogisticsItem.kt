/*
 * Holds one shipment's express and sub numbers with its tracking entries.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class LogisticsItem(
    val expressId: String,
    val expressLogisticsDetailResponseList: List<Track>,
    val expressNo: String,
    val expressSubNo: String
)
