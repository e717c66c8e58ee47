/*
 * Turns slider updates into debounced chart redraws on the savings statistics activity. Each call
 * cancels the activity's pending runnable and posts a new one after 100 ms, which widens the plot
 * area, keeps the scroll ratio, reloads series and categories, and refreshes.
 */
package net.talritor.bluetticloud.ui.device.activity

import kotlin.math.round
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAOptions
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout2

class RangeValueUpdateListener(
    private val activity: DeviceStatisticsSavingsActivity,
    private val minWidth: Float,
    private val area: AAScrollablePlotArea,
    private val options: AAOptions
) : DeviceSettingRangeValueLayout2.OnCallBackListener {

    private var lastProgress: Int = 0

    override fun valueUpdating(progress: Int) {
        activity.updateRunnable?.let { activity.mHandler.removeCallbacks(it) }
        activity.updateRunnable = Runnable {
            // Progress is rounded to tenths: progress 37 gives round(3.7) / 10 = 0.4, so the width
            // is minWidth × 1.4.
            val newWidth = minWidth * (1 + round(progress / 100f * 10) / 10)
            // Skips the redraw when progress equals the last applied value; it starts at 0, so a
            // first update of 0 does nothing.
            if (progress != lastProgress) {
                lastProgress = progress
                area
                    .minWidth(if (progress == 0) 1 else newWidth)
                    .scrollPositionX(activity.xScrollRatio)
                options.series(activity.seriesDateList)
                options.xAxis.categories(activity.statisticsDataBean!!.chart_x_smart.toTypedArray())
                activity.binding.aachartView.aa_refreshChartWithChartOptions(options)
            }
        }
        activity.mHandler.postDelayed(activity.updateRunnable!!, 100)
    }

    override fun valueUpdateFinish(progress: Int) {}
}
