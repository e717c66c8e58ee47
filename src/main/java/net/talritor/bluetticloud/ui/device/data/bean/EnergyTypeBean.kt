/*
 * Holds one energy entry's color and value text plus optional title, power, chart series, axis
 * lists and child entries of the same type, so entries can nest into a tree.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AASeriesElement

data class EnergyTypeBean(
    var color: String, var value: String,
    var title: String? = null,
    var power: String? = null,
    var index: Int = 0,
    var check: Boolean = true,
    var element: AASeriesElement = AASeriesElement(),
    var icon: Int = 0,
    var chart_x_smart: MutableList<String> = mutableListOf(),
    var chart_y: MutableList<ChartY> = mutableListOf(),
    var childEnergyTypeBean: MutableList<EnergyTypeBean> = mutableListOf()
)
