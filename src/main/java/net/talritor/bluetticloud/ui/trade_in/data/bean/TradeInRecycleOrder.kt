/*
 * Holds one recycle order for a device. The image URL and status message may be null, and the
 * order status defaults to 0.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

data class TradeInRecycleOrder(
    val id: String,
    val deviceName: String,
    val deviceSn: String,
    val model: String,
    val imgUrl: String? = null,
    val recycleOrderStatus: Int = 0,
    val recycleOrderStatusMessage: String? = null,
    val rmaNo: String,
    val orderTime: String
)
