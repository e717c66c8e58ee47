/*
 * Links a returned variant and its quantity to its goods, order and return IDs.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Equality compares all seven properties.
 */
data class Variants(
    val goodsId: String,
    val id: String,
    val orderId: String,
    val orderReturnId: String,
    val orderReturnVariantsDetails: OrderReturnVariantsDetails,
    val quantity: Int,
    val variantId: String
)
