/*
 * Groups an order number, an optional rma value and the logistics entries.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

data class RecycleLogisticsInfo(
    val logisticsVoList:List<RecycleLogisticsVO>,
    val orderNo: String,
    val rma: String?
)
