/*
 * Whenever the fragment is resumed, paints the given chart view, if any, with the theme's card
 * background colour, then after a short pause reveals the bound chart view; the call suspends
 * until the lifecycle is destroyed.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.lib_base.utils.getThemeAttr

internal suspend fun DeviceEnergyFragment.observeChartViewDidFinishLoad(aaChartView: AAChartView?) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        aaChartView?.apply {
            setBackgroundColor(
                requireActivity().getThemeAttr(
                    R.attr.app_color_background_card
                ).data
            )
        }
        delay(300)
        binding.aachartView.visibility = View.VISIBLE
    }
