/*
 * Describes one goods line of a partner order, with unit, discounted and total prices, while
 * quantity is kept as a String rather than a number.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerOrderGoodsItem(
    val color: String,
    val propertiesValue: String,
    val discountedPrice: Double, //折扣价
    val goodsName: String,
    val model: String,
    val quantity: String,
    val skuId: String,
    val unitPrice: Double,
    val unitWeight: Double,
    val sum: Double,  //总额
    val totalDiscountedPrice: Double //总折扣价
)
