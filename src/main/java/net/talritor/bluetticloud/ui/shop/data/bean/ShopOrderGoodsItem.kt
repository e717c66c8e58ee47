package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单商品
 */
@Parcelize
data class ShopOrderGoodsItem(
    val goodsId: String?,
    val goodsTitle: String?,
    val goodsType: String?,
    val quantity: Int = 0,
    val sku: String?,
    val src: String?,
    val variantId: String?,
    val variantTitle: String?,
    val bucks: Int = 0,
    val price: Double = 0.0,
    val salesPrice: Double = 0.0,
    val specialPrice: Double = 0.0,
    val pointPrice: Double = 0.0,
    val comparePrice: Double = 0.0,
    val isPromotion: Boolean = false,
    val weight: Double = 0.0,
    val chargeTax: Double = 0.0,
    val giftBucks: Int = 0,
    val giftPrice: Double = 0.0,
    val title: String?,
    val imageUrl: String?,
    val variantImageUrl: String?,
    var refundStatus: String? = null
) : Parcelable
