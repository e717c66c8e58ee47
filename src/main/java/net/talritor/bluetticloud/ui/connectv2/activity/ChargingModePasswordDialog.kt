/*
 * Adds set task 2020 with value 3 directly once a password has already been accepted. Otherwise it
 * shows the password dialog, whose check adds the same task on success.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog

internal class ChargingModePasswordDialog(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) :
    () -> Unit {
    override fun invoke() {
        if (activity.connMgr.settingsPasswordInput) {
            activity.addTaskItem(activity.connMgr.getSetTask(2020, 3))
        } else {
            DeviceSecurityPasswordInputDialog(activity, ChargingModePasswordCheck(activity)).show()
        }
    }
}
