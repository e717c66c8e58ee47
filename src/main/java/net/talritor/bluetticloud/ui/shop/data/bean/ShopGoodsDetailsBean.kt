/*
 * Holds one shop product's detail record as an immutable data class, with text in both plain and
 * HTML forms alongside options, variants, specifications and media.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Nullable fields such as goodsDescribe, salesEndTime, goodsTags and goodsAttach must be
 * null-checked by callers. The fields chargeTax, hasMark, countdown, coupon and specialNote
 * default to 0, false, 0, null and null, so constructors may omit them.
 */
data class ShopGoodsDetailsBean(
    val id: String,
    val appTitle: String,
    val content: String,
    val goodsDetails: String,
    val goodsDetailsHTML: String,
    val goodsDescribe: String?,
    val goodsDescribeHTML: String?,
    val url: String,
    val title: String,
    val type: Int,
    val isDiscounts: Boolean,
    val isPromotion: Boolean,
    val markName: String?,
    val chargeTax: Int = 0,
    val hasMark: Boolean = false,
    val keywords: String,
    val level: Int,
    val quantity: Int,
    val salesEndTime: String?,
    val salesStartTime: String,
    val countdown: Long = 0,
    val goodsOptions: List<ShopGoodsOption>,
    val goodsTags: List<ShopGoodsTag>?,
    val mediaImageList: List<ShopImageBean>?,
    val specification: List<ShopSpecificationBean>,
    val variantList: List<ShopGoodsVariant>,
    val goodsGroup:List<ShopGoodsGroupBean>?,
    //商品附加商品
    val goodsAttach:List<ShopGoodsAttachment>?,
    val coupon: ShopGoodsCoupon?=null,
    /** 特殊提示语 */
    val specialNote: String?=null

)
