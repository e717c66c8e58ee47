/*
 * Opens the battery pack list screen from the home activity.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent

/**
 * 배터리 팩 목록 화면([DeviceBatteryPackListActivity])을 deviceBean 과 함께 연다.
 */
internal class PackListOpenAction(
    private val activity: DeviceConnHomeActivityV2,
) : () -> Unit {
    override fun invoke() {
        // deviceBean goes under the "device_bean" key, the same key the battery branch of the
        // energy line click uses.
        activity.startActivity(
            Intent(activity, DeviceBatteryPackListActivity::class.java)
                .putExtra("device_bean", activity.deviceBean)
        )
    }
}
