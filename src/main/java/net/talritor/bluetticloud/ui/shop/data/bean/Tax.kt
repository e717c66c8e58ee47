/*
 * Holds an order's country and state tax amounts, with no parceling.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class Tax(
    val countryTax: Double,
    val id: String,
    val orderId: String,
    val stateTax: Double,
    val taxPost: String
)
