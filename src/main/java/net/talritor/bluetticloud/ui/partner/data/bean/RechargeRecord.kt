/*
 * Immutable data holder for one recharge record. Its remark defaults to null and may hold any
 * type.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class RechargeRecord(
    val id: String,
    val orderNumber: String,
    val payType: String,
    val amount: Double,
    val creTime:String,
    val remark: Any?=null,
    val status: Int,
    val withdrawalsStatusMessage:String?,
)
