package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * 积分明细
 */
data class CoinsDetailsBean(
    val amount: Double,
    val balance: Double,
    val beforeBalance: Double,
    val changeType: Int,
    val creTime: String,
    val id: String,
    val merchantName: String,
    val merchantNo: String,
    val orderNumber: String,
    val remark: String,
    val transactionSource: String,
    val transactionSourceDesc: String,
    val transactionType: Int
)
