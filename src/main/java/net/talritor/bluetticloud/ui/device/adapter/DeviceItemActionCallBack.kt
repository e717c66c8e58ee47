/*
 * Reports which action was triggered on a device, together with that device.
 */
package net.talritor.bluetticloud.ui.device.adapter

import net.talritor.bluetticloud.ui.connect.DeviceListItemAction
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

/**
 * 处理设备卡片上的事件
 */
interface DeviceItemActionCallBack {
    fun onActionCall(device: DeviceBean,  itemAction: DeviceListItemAction)
}
