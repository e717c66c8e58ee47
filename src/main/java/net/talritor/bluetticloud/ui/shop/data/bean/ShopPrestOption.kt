/*
 * Describes one fee option; only isSelected is mutable and it starts false.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopPrestOption(
    val feesId: String?,
    val rateName: String?,
    val fees: String,
    val type: Int,
    var isSelected: Boolean = false
)
