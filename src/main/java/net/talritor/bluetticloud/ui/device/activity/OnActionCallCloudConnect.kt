/*
 * Invoked from onActionCall, it starts a cloud-mode connection to the device captured when it was
 * built.
 */
package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

/** onActionCall 中以云端模式连接设备的回调 */
private class OnActionCallCloudConnect(
    private val activity: DeviceListActivityV2,
    private val device: DeviceBean,
) : () -> Unit {
    override fun invoke() {
        // Uses the device captured at construction, not one read at call time.
        activity.cloudModeConnect(device)
    }
}
