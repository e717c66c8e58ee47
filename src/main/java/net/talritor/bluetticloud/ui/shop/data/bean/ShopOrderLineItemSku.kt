package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One SKU of an order line: what it is (sku code, title, image) and how many were ordered. The
 * refund form marks it selected and sets how many of it go back (quantitySelected).
 */
@Parcelize
data class ShopOrderLineItemSku(
    val variantId: String? = null,
    val variantSkuId: String? = null,
    val sku: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val skuUrl: String? = null,
    val quantity: Int = 0,
    var goodsId: String? = null,
    var isSelected: Boolean = false,
    var quantitySelected: Int = 0
) : Parcelable
