/*
 * Predicate that matches a device whose sn appears in the captured list; an empty list matches
 * nothing.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

internal class DeleteDeviceFilter(
    private val delList: List<String>
) : Function1<DeviceBean, Boolean> {
    override fun invoke(it: DeviceBean): Boolean {
        return delList.contains(it.sn)
    }
}
