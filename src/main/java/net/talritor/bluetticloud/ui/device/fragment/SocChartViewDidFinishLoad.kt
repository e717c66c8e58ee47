/*
 * After the SOC chart view loads, waits 300 ms in the calling coroutine and then makes
 * aachartViewSoc visible.
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.view.View
import kotlinx.coroutines.delay

internal class SocChartViewDidFinishLoad(private val fragment: DevicePowerSocFragment) {
    suspend operator fun invoke() {
        delay(300)
        fragment.binding.aachartViewSoc.visibility = View.VISIBLE
    }
}
