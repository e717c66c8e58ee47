/*
 * Takes a selected integer and adds set task 2071 with it, passing true to addTaskItem.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class SetTask2071Listener(private val activity: DeviceConnSettingsProtocolV2ActivityUI2) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.addTaskItem(activity.connMgr.getSetTask(2071, value), true)
    }
}
