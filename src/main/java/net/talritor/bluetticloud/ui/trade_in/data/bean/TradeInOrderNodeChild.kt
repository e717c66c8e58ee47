/*
 * Holds one trade-in order status entry with its name and time.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

data class TradeInOrderNodeChild(
    val status: Int,
    val statusName: String?,
    val operationTime: String?,
)
