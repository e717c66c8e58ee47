/*
 * When invoked, asks the activity's deviceViewModel to send the parallel command, passing the
 * activity and the device's masterId.
 */
package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

private class OnActionCallParallelSend(
    private val activity: DeviceListActivityV2,
    private val device: DeviceBean,
) : () -> Unit {
    override fun invoke() {
        // Only masterId from the captured device is passed on.
        activity.deviceViewModel.parallelSendParallelCmd(activity, device.masterId)
    }
}
