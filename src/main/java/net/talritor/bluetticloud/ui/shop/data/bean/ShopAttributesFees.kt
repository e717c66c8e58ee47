/*
 * Holds one fee option and its range; only isSelected is mutable, defaulting to false.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopAttributesFees(
    val fees: String,
    val feesId: String,
    val maxValue: String,
    val minValue: String,
    val rateName: String,
    val type: String,
    var isSelected: Boolean = false
)
