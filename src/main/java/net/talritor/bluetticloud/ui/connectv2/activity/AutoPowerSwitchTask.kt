/*
 * When invoked, adds set task 2226 with value 1, passing true to addTaskItem.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class AutoPowerSwitchTask(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) :
    () -> Unit {
    override fun invoke() {
        activity.addTaskItem(activity.connMgr.getSetTask(2226, 1), true)
    }
}
