/*
 * Callback that, given the sub-device list activity, asks its connection manager to subscribe over
 * MQTT to the captured device.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

internal class CloudModeConnCheckAction(
    private val device: DeviceBean
) : Function1<DeviceSubDeviceListActivity, Unit> {
    override fun invoke(activity: DeviceSubDeviceListActivity) {
        activity.connMgr.mqttDeviceSubscribe(device)
    }
}
