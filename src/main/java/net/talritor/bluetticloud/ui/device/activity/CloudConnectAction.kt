package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

// () -> Unit action in DeviceListActivity.initView that triggers the cloud connection.
internal class CloudConnectAction(
    private val activity: DeviceListActivity,
    private val device: DeviceBean
) : () -> Unit {
    /**
     * Starts the cloud connection for the device captured at construction time.
     */
    override fun invoke() {
        activity.cloudModeConnect(device)
    }
}
