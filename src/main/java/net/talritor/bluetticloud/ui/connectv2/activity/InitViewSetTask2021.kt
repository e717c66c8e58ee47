/*
 * When invoked, adds set task 2021 with value 1 through the activity's addTaskItem.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class InitViewSetTask2021(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) : () -> Unit {
    override fun invoke() {
        activity.addTaskItem(activity.connMgr.getSetTask(2021, 1))
    }
}
