/*
 * Maps a range slider's progress to the width of the chart's scrollable plot area, then redraws
 * the main chart with the fragment's current series, x categories and scroll ratio; the pending
 * runnable lives in the fragment's updateRunnable and runs on its handler 100 ms later.
 */
package net.talritor.bluetticloud.ui.device.fragment

import kotlin.math.round
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAOptions
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2

class ChartScrollListener(
    private val fragment: DevicePowerSocFragment,
    private val minWidth: Float,
    private val area: AAScrollablePlotArea,
    private val options: AAOptions
) : DeviceSettingRangeValueLayout2.OnCallBackListener {
    private var lastProgress = 0
    override fun valueUpdating(progress: Int) {
        // Debounce chart refreshes while the slider is being dragged
        fragment.updateRunnable?.run { fragment.mHandler.removeCallbacks(this) }
        fragment.updateRunnable = Runnable {
            // Progress is rounded to tenths: progress 47 gives rate 4.7, rounded to 5, so the
            // width is minWidth * 1.5, while progress 100 gives minWidth * 2.
            val rate = progress / 100F * 10
            val rationWidth = minWidth * (round(rate) / 10F + 1)
            // Skips the redraw when progress matches the last applied value, which starts at 0, so
            // a first update of 0 draws nothing.
            if (progress != lastProgress) {
                lastProgress = progress
                area.minWidth(if (progress == 0) 1 else rationWidth)
                    .scrollPositionX(fragment.xScrollRatio)
                options.chart.scrollablePlotArea(area)
                options.series(fragment.seriesDateList)
                options.xAxis.categories(fragment.dataBean?.chart_x_smart?.toTypedArray())
                fragment.binding.aachartView.aa_refreshChartWithChartOptions(options)
            }
        }
        fragment.mHandler.postDelayed(fragment.updateRunnable!!, 100L)
    }

    override fun valueUpdateFinish(progress: Int) {

    }

}
