/*
 * Immutable record of one shop order return: amounts, reason and status codes with their display
 * text, and the returned variants and logistics entries.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Fields typed Any accept any value shape, and chargeTax defaults to 0 when the argument is left
 * out.
 */
data class ShopRefundOrder (
	val actualBucks : Any,
	val actualPrice : Any,
	val creTime : String,
	val estimateBucks : Any,
	val estimatePrice : Any,
	val id : String,
	val logisticsTotal : Int,
	val logisticsVOList : List<Any>,
	val orderId : String,
	val orderNo : String,
	val orderReturnNo : String,
	val remarks : Any,
	val returnDescribe : String,
	val returnNum : Int,
	val returnReason : String,
	val returnReasonText : String,
	val returnStatus : String,
	val returnStatusText : String,
	val returnType : Any,
	val shopId : String,
	val uid : String,
	val variantTotal : Int,
	val variantsVOList : List<OrderReturnVariants>,
	val chargeTax : Int? = 0
)
