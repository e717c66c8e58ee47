package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One shipment of a fulfillment: how many of an order line's variant it carries, and which SKUs.
 */
@Parcelize
data class Events(
    val variantId: String? = null,
    val quantity: Int = 0,
    val skuList: List<ShopOrderLineItemSku>? = null
) : Parcelable
