/*
 * Holds one line of an order return: its order, goods and variant ids, several price and discount
 * amounts, bucks counts, quantity, titles, image URL and nested SKU entries.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Only discountType and chargeTax have defaults of 0, so every other field must be given at
 * construction. chargeTax alone is nullable, and promotion is typed Any, so it takes any non-null
 * value.
 */
data class OrderReturnVariantsDetails(
        val appGoodsType: Int,
        val discountAmount: Double,
        val goodsId: String,
        val id: String,
        val itemAmount: Double,
        val itemBucks: Int,
        val itemDiscountAmount: Double,
        val orderId: String,
        val orderNo: String,
        val promotion: Any,
        val variantId: String,
        val discountType: Int = 0,
        val discountPrice: Double,
        val bucks: Int,
        val comparePrice: Double,
        val price: Double,
        val quantity: Int,
        val goodsTitle: String,
        val variantTitle: String,
        val goodsType: String,
        val giftPrice: Double,
        val groupPrice: Double,
        val giftBucks: Int,
        val variantImageUrl: String,
        val isPromotion: Boolean,
        val salesPrice: Double,
        val specialPrice: Double,
        val orderLineitemSkus: List<ShopOrderLineItemSku>,
        val chargeTax: Int? = 0
)
