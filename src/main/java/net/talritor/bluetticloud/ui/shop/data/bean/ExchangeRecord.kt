/*
 * Holds one exchange record; every property has a default, so ExchangeRecord() needs no arguments.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ExchangeRecord(
    val totalBucks: Int = 0,
    val id: String = "",
    val totalAmount: Double = 0.0,
    val creTime: String = "",
    val title: String = "",
    val type: Int = 0,
    val url: String = "",
)
