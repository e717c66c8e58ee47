/*
 * Suspends for 300 ms, then makes the activity's chart view visible; needs a coroutine.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.view.View
import kotlinx.coroutines.delay

/**
 * aaChartViewDidFinishLoad
 * AAChartView 图表加载完成
 */
internal suspend fun DeviceStatisticsSavingsActivity.chartViewDidFinishLoad() {
    delay(300)
    binding.aachartView.visibility = View.VISIBLE
}
