/*
 * Immutable record of fees, ids, a min/max value pair and names; it is not Parcelable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class Preset(
    val fees: Double,
    val feesId: String,
    val id: String,
    val maxValue: Double,
    val minValue: Double,
    val orderId: String,
    val rateName: String,
    val type: String
)
