/*
 * Holds the details of one partner purchase order as an immutable value: amounts, tax and freight
 * figures, status codes, timestamps held as strings, three goods lists, logistics entries and the
 * receiving address.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * Only paymentNumber and orderAmountInt have default values, so every other property must be
 * passed when the object is constructed. Those defaults apply only when the argument is omitted,
 * and because both types are nullable, an explicit null is kept as null. Five more properties are
 * nullable (deliveryStatus, patternPayment, payCompleteTime, orderLogisticsDetailVOList and
 * orderReceivingAddressDetailVO), so readers must handle null for them, while the other lists are
 * non-null but may be empty. As a data class it derives equals, hashCode, toString, copy and
 * componentN from all these constructor properties in declaration order, so reordering them shifts
 * destructuring positions.
 */
data class PartnerPurchaseOrderDetails(
                                       val editorFlag: Boolean,
                                       val paymentNumber:String?="",
                                       val orderAmountInt: Int?=0,
                                       val actualOrderAmount: Double,
                                       val actualPaymentAmount: Double,
                                       val allShippedFlag: Boolean,
                                       val bluettiCoin: Double,
                                       val commissionAllocationStatus: String,
                                       val completeTime: String,
                                       val deliveryStatus: Int?,
                                       val discountRate: Double,
                                       val freight: Double,
                                       val freightTaxRate: Double,
                                       val freightTaxDue: Double,
                                       val invoiceAddressId: String,
                                       val merchantName: String,
                                       val merchantNo: String,
                                       val orderAmount: Double,
                                       val orderNumber: String,
                                       val orderStatus: Int,
                                       val orderStatusMessage: String,
                                       val orderTime: String,
                                       val orderType: String,
                                       val patternPayment: Int?,
                                       val payCompleteTime: String?,
                                       val orderGoodsDetailVOList: List<PartnerOrderGoodsItem>,
                                       val orderGoodsSimpleDetailVOList: List<PartnerOrderGoodsStatisticsItem>,
                                       val orderLogisticsDetailVOList: List<PartnerOrderLogisticsItem>?,
                                       val receivingAddressId: String,//收货信息
                                       val orderReceivingAddressDetailVO: UserAddressBean?,//收货信息
                                       val remark: String,
                                       val salesManCode: String,
                                       val subjectNumber: String,
                                       val taxDue: Double,
                                       val taxDueByOnline: Double,
                                       val taxRate: Double,
                                       val total: Double,
                                       val totalQuantity: Int,
                                       val orderGoodsBOList: List<OrderGoodsBOBean>,
                                       val takeType: Int,
                        )
