/*
 * Behaves the same as InitViewSetValueTask: it adds set task 2011 with the captured value when
 * invoked.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class InitViewSetValueTaskAlt(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
    private val value: Int,
) : () -> Unit {
    override fun invoke() {
        activity.addTaskItem(activity.connMgr.getSetTask(2011, value))
    }
}
