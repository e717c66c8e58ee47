/*
 * Carries one shipment's tracking record for an order as immutable values.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * eventResults is typed Any, so readers must cast it before use.
 */
data class OrderLogisticsInfo(
    val created_at: String,
    val eventResults: Any,
    val name: String,
    val service: String,
    val shipment_status: String,
    val status: String,
    val tracking_company: String,
    val tracking_number: String,
    val tracking_urls: List<String>,
    val updated_at: String
)
