package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

// Another () -> Unit action in DeviceListActivity.initView that sends the parallel command via the ViewModel.
internal class SendParallelCmdAltAction(
    private val activity: DeviceListActivity,
    private val device: DeviceBean
) : () -> Unit {
    /**
     * Same effect as SendParallelCmdAction: sends the parallel command for the captured device's
     * masterId.
     */
    override fun invoke() {
        activity.deviceViewModel.parallelSendParallelCmd(activity, device.masterId)
    }
}
