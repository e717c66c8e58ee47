/*
 * Runs when the main chart view has loaded: while the fragment is resumed, it paints the chart
 * with the theme's card background color and shows the chart 300 ms later.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.lib_base.utils.getThemeAttr

internal class ChartViewDidFinishLoad(
    private val fragment: DevicePowerSocFragment,
    private val aaChartView: AAChartView?
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, rerunning the block each
        // time the fragment reaches RESUMED and cancelling it when it drops below that state.
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            aaChartView?.setBackgroundColor(fragment.requireActivity().getThemeAttr(R.attr.app_color_background_card).data)
            delay(300)
            fragment.binding.aachartView.visibility = View.VISIBLE
        }
    }
}
