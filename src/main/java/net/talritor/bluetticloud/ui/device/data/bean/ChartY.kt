/*
 * Holds one chart series: data strings with title, name and total.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class ChartY(
        var data: List<String>,
        var title: String,
        var name: String,
        var total: String
)
