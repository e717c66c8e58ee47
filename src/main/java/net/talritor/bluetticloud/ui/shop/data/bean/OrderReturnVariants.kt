/*
 * Pairs a return variant id with its detail record as an immutable value.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class OrderReturnVariants(
    val id: String,
    val orderReturnVariantsDetails: OrderReturnVariantsDetails
)
