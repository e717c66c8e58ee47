/*
 * Holds order counts per category, each defaulting to zero when the constructor is not given it.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerOrderStatistics(

    /**
     * 我的订单数量
     */
    val myOrders:Int = 0,
    val nonStoredValueOrder:Int = 0,
    val paymentOrder:Int = 0,
    /**
     * 退款/售后订单数量
     */
    val refundOrder:Int = 0,
    val storedValueOrder:Int = 0,
)
