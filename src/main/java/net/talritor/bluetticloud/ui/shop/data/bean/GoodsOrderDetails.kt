/*
 * Holds one shop order's details as an immutable value: order and shipping status with their
 * messages, and each price as an amount paired with its own currency code.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.data.enum_.OrderStatus
import net.talritor.bluetticloud.ui.shop.data.enum_.ShippingStatus

/**
 * Equality and copy compare all properties; fulfillmentResult and address are nullable, so readers
 * must handle orders without them.
 */
data class GoodsOrderDetails(
    val id: String,
    val created: String,
    val name: String,
    val title: String,
    val quantity: Int,
    val skuTitle: String,
    val status: OrderStatus,
    val statusMsg: String,
    val shippingStatus: ShippingStatus,//物流状态
    val shippingStatusMsg: String,//物流状态提示
    val subtotalPriceV2Amount: Double,
    val subtotalPriceV2CurrencyCode: String,

    val totalPriceV2Amount: Double,
    val totalPriceV2CurrencyCode: String,
    val imageUrl: String,

    val totalShippingPriceV2Amount: Double,
    val totalShippingPriceV2CurrencyCode: String,
    val totalTaxV2Amount: Double,
    val totalTaxV2CurrencyCode: String,

    val fulfillmentResult: List<OrderLogisticsInfo>?,
    val address: UserAddressBean?
)
