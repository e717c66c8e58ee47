/*
 * Holds one return order's details: status codes, optional goods and voucher file lists, refund
 * amounts and refusal reason.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Nullable fields, including both lists, need null checks before use.
 */
data class PartnerReturnOrderDetails(
    val amConfirmStatus: Int,
    val amStatus: Int,
    val cause: String?,
    val creBy: String,
    val creTime: String,
    val financeStatus: Int,
    val orderReturnGoodsList: List<GoodsListItem>?,
    val id: String,
    val orderReturnVoucherFileList: List<ImgList>?,
    val orderNumber: String?,
    val orderReturnNumber: String,
    val orderReturnStatus: Int,
    val orderReturnStatusMessage: String,
    val refundPaymentTime: String?,
    val refundPaymentNumber: String?,
    val reasonRefusal: String?,
    val refundableAmount: Double,
    val refundAmountBluettiCoin: Double,
)
