/*
 * Groups checkout fee entries, available payment channels and a nullable rate defaulting to zero.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import net.talritor.bluetticloud.ui.common.bean.PaymentChannel

data class ShopCheckoutAttributes(
    val feesList: List<ShopAttributesFees>,
    val payments: List<PaymentChannel>,
    val rate: Double? = 0.0,
)
