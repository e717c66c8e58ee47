/*
 * Opens DeviceListActivityV2 with FLAG_ACTIVITY_CLEAR_TOP. If that screen is already in the task,
 * the activities above it are cleared from the back stack rather than a second copy being stacked.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent

import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2

internal class OpenDeviceListAction(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) :
    () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity, DeviceListActivityV2::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
