package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Goods in a parcel of a partner order: the SKU and how many, with the order's line for it once
 * the logistics page has matched them.
 */
@Parcelize
data class Goods(
    val skuId: String? = null,
    val qty: Int = 0,
    val orderGoodsBOBean: OrderGoodsBOBean? = null
) : Parcelable {
    val bean: OrderGoodsBOBean? get() = orderGoodsBOBean
}
