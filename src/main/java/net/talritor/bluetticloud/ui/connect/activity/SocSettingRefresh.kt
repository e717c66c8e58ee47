/*
 * Waits 200 ms, then on the UI thread resets the SOC dialog's slider from the activity's settable
 * data, doing nothing when no dialog binding exists.
 */
package net.talritor.bluetticloud.ui.connect.activity

import kotlinx.coroutines.delay
import net.talritor.bluetticloud.ui.connect.WorkingMode

internal suspend fun DeviceConnectSettingActivity.refreshSocSettingDialog() {
    delay(200)
    runOnUiThread {
        socSettingViewBinding?.let {binding->
            if (deviceSettableData.workingMode == WorkingMode.PV_PRIORITY_UPS.value) {
                binding.socSliderView.setEndValue(deviceSettableData.sysLowPower / 100f)
            } else {
                binding.socSliderView.setStartValue(deviceSettableData.sysLowPower / 100f)
                binding.socSliderView.setEndValue(deviceSettableData.sysHighPower / 100f)
            }
        }
    }
}
