package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

// () -> Unit action in DeviceListActivity.initView that sends the parallel command via the ViewModel.
internal class SendParallelCmdAction(
    private val activity: DeviceListActivity,
    private val device: DeviceBean
) : () -> Unit {
    /**
     * Sends the parallel command using the captured device's masterId.
     */
    override fun invoke() {
        activity.deviceViewModel.parallelSendParallelCmd(activity, device.masterId)
    }
}
