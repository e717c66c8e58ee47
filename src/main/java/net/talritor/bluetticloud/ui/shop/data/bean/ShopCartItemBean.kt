/*
 * Holds one shopping-cart line: product and variant identity, several alternative prices, stock
 * settings and a selection flag. Most fields are read-only; only variantQuantity and isChecked can
 * change after construction.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Because isChecked and variantQuantity are constructor properties of a data class, changing them
 * also changes equals and hashCode results.
 */
data class ShopCartItemBean(
    val bucks: Int = 0,//购买赠送 BUCKS 数量
    val comparePrice: Double = 0.0,
    val cost: Int,//成本价
    val enable: Int,
    val goodsId: String,
    val goodsTitle: String,
    val goodsUrl: String,
    val inventoryPolicy: Int,//预售策略
    val isPromotion: Boolean,//是否营销活动
    val memberPrice: Double = 0.0,//会员价
    val pointPrice: Int,//积分抵扣
    val price: Double = 0.0,//原价
    val quantity: Int,//商品数量
    val salesPrice: Double = 0.0, //实际售价，未进行优惠计算
    val sku: String?,
    val specialPrice: Double = 0.0,//特价
    val status: String,
    val type: Int, //商品类型
    val variantId: String,
    var variantQuantity: Int, //库存设置
    val variantTitle: String,
    val variantUrl: String,
    var isChecked: Boolean = false,
)
