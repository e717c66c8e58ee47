/*
 * Routes an action tapped on a device list item to the matching DeviceListActivity method.
 * Bluetooth connect, network change and upgrade go through deviceBleConnect, cloud goes through
 * cloudModeConnCheck, and the parallel command goes to the view model. Taps are dropped when they
 * come too fast or the activity is not in the foreground.
 */
package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.adapter.DeviceItemActionCallBack
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.utils.CommonUtils

/**
 * 设备列表项中设备操作事件
 */
class DeviceItemActionListener(private val activity: DeviceListActivity) :
    DeviceItemActionCallBack {
    override fun onActionCall(device: DeviceBean, itemAction: DeviceListItemAction) {
        if (CommonUtils.isFastClicked()) return
        if (!activity.isInForeground()) return
        // Set before the branch is chosen, so deviceSN changes even for actions that fall through
        // to the empty else.
        activity.deviceSN = device.sn
        when (itemAction) {
            DeviceListItemAction.BLUETOOTH_CONN -> {
                //蓝牙连接
                activity.deviceBleConnect(device)
            }
            DeviceListItemAction.CLOUD_CONN -> {
                //切为云端模式
                activity.cloudModeConnCheck(device)
            }
            DeviceListItemAction.NETWORK_CHANGE -> {
                //重新配网
                activity.deviceBleConnect(device, DeviceListItemAction.NETWORK_CHANGE)
            }
            DeviceListItemAction.UPGRADE -> {
                //固件升级
                activity.deviceBleConnect(device, DeviceListItemAction.UPGRADE)
            }
            // Unlike the other branches, this one skips the connection step and passes the
            // device's masterId straight to the view model.
            DeviceListItemAction.SEND_PARALLEL_CMD -> {
                //发送并机命令
                activity.deviceViewModel.parallelSendParallelCmd(activity, device.masterId)
            }
            else -> {

            }
        }
    }
}
