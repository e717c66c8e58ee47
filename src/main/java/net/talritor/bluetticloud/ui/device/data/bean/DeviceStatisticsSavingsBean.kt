/*
 * Holds the summed savings totals as strings, together with the chart axis lists and the
 * DeviceSavingsData points.
 */
package net.talritor.bluetticloud.ui.device.data.bean

/**
 * The totals may be null, but the chart lists must be given and can be reassigned because they are
 * var.
 */
data class DeviceStatisticsSavingsBean(
    val nowCostTotal: String?, // 当前总用电概算
    val saleProfitTotal: String?, // 总收益
    val savingsAmountTotal: String?, // 总节约金额
    val historyCostTotal: String?, // 总历史用电概算
    val buyCostTotal: String?, // 总买电成本

    // 图表数据
    var chart_x: List<String>,
    var chart_x_smart: List<String>,
    var chart_y: List<DeviceSavingsData>
)
