/*
 * Holds one partner payment order as an immutable value: money amounts, integer status and
 * payment-pattern codes beside their message strings, string timestamps and attached image files.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import net.talritor.bluetticloud.ui.partner.activity.ImgFileBean

/**
 * Only orderNumber may be null, and the generated equals and hashCode compare all fourteen
 * properties.
 */
data class PartnerPaymentOrder(
    val creTime: String,
    val modTime: String,
    val id: String,
    val orderNumber: String?,
    val paymentMoney: Double,
    val applyPaymentMoney: Double,
    val paymentNumber: String,
    val paymentOrderStatus: Int,
    val patternPayment: Int,
    val patternPaymentMessage: String,
    val paymentOrderStatusMessage: String,
    val paymentTime: String,
    val fileList: List<ImgFileBean> ,
    val applyPaymentMoneyInt: Int
)
