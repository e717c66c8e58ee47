/*
 * One bucks record holding amount, order, time strings, subtype, symbol and balance; every field
 * is read-only.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class BucksRecord(
    val actualBucks: Int,
    val orderId: String,
    val Id: String,
    val genTime: String,
    val startTime: String,
    val subType: Int,
    val time: String,
    val subTypeName: String,
    val symbol: Int,
    val activityName: String,
    val balance: Int,
)
