package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Goods of a partner order that may be returned, up to allowReturnQuantity; the refund form sets
 * quantity and isSelected.
 */
@Parcelize
data class AllowReturnGoods(
    val id: String = "",
    val goodsNo: String = "",
    val goodsSku: String = "",
    val skuId: String? = null,
    val salesPrice: Double = 0.0,
    val allowReturnQuantity: Int = 0,
    var quantity: Int = 0,
    var isSelected: Boolean = false
) : Parcelable
