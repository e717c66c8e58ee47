package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

// (DeviceBean, Boolean) -> Unit callback used in DeviceListActivity.initView
internal class DeviceSwitchCallback(private val activity: DeviceListActivity) : (DeviceBean, Boolean) -> Unit {
    /**
     * 设备切换
     * @param item 设备对象
     * @param isOn 切换目的状态，on=true
     */
    override fun invoke(item: DeviceBean, isOn: Boolean) {
        // Only the on direction goes through smart plug control.
        if (isOn) {
            activity.smartPlugSwitchCtrl(item)
        } else {

            // Switching off runs the cloud-mode connection check rather than a smart plug command.
            activity.cloudModeConnCheck(item)
        }
    }
}
