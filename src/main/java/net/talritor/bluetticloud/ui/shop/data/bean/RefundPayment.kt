/*
 * Describes the payment channel used for an order, linked by orderId, with names and icon strings
 * for display.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class RefundPayment(
    val ability: String,
    val abilityName: String,
    val bigIcon: String,
    val channel: String,
    val channelName: String,
    val icon: String,
    val id: String,
    val orderId: String,
    val version: String,
    val versionName: String
)
