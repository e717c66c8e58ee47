/*
 * Holds one order return as an immutable value: its order and shop ids, estimated and actual
 * amounts, quantity, and reason and status codes beside their text forms.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Only actualBucks, remarks, closeNsStatus and returnType may be omitted; an explicit null still
 * stores null.
 */
data class OrderReturnVO(
    val actualBucks: Int? = 0,
    val actualPrice: Double,
    val creTime: String,
    val estimateBucks: Int,
    val estimatePrice: Double,
    val id: String,
    val orderId: String,
    val orderNo: String,
    val orderReturnNo: String,
    val remarks: String? = "",
    val returnDescribe: String?,
    val returnNum: Int,
    val returnReason: String,
    val returnReasonText: String?,
    val returnStatus: String,
    val closeNsStatus: Int? = null,
    val returnStatusText: String,
    val returnType: String? = "",
    val shopId: String,
    val uid: String,
)
