/*
 * Summarises order goods by model, with one quantity and one total discounted price per model.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerOrderGoodsStatisticsItem(
    val model:String,
    val sameModelQuantity:Int,
    val sameModelTotalDiscountedPrice:Double
)
