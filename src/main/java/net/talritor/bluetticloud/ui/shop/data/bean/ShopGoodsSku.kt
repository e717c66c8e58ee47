package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One SKU that a goods variant is made of.
 */
@Parcelize
data class ShopGoodsSku(
    val sku: String? = null,
    val title: String? = null,
    val quantity: Int = 0
) : Parcelable
