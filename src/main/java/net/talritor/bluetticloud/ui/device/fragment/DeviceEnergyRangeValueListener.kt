/*
 * Rescales the chart's scrollable plot width as a range slider moves, debouncing through the
 * fragment's shared handler and runnable so only the last value within 100 ms redraws the chart.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAOptions
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2

class DeviceEnergyRangeValueListener(
    private val fragment: DeviceEnergyFragment,
    private val minWidth: Float,
    private val aaScrollablePlotArea: AAScrollablePlotArea,
    private val aaOptions: AAOptions
) : DeviceSettingRangeValueLayout2.OnCallBackListener {
    private var lastProgress = 0
    override fun valueUpdating(value: Int) {
        // Cancels the previously posted update so rapid slider moves collapse into one.
        fragment.updateRunnable?.apply {
            fragment.mHandler.removeCallbacks(this)
        }
        fragment.updateRunnable = Runnable {
            val progress = 10
            // The value is rounded to tenths of 100: for value 37, 3.7 rounds to 4, giving 1.4
            // times minWidth.
            val newMinWidth = (1 + Math.rint((value * 1f / 100 * progress).toDouble()).toFloat() / progress) * minWidth
            // lastProgress starts at 0, so a first value of 0 triggers no redraw.
            if (value != lastProgress) {
                lastProgress = value
                aaScrollablePlotArea.minWidth(if (value == 0) 1 else newMinWidth)
                    .scrollPositionX(fragment.xScrollRatio)
                aaOptions.series(fragment.seriesDateList)
                fragment.binding.aachartView.aa_refreshChartWithChartOptions(aaOptions)
            }
        }
        fragment.mHandler.postDelayed(fragment.updateRunnable!!, 100L)
    }

    override fun valueUpdateFinish(value: Int) {

    }
}
