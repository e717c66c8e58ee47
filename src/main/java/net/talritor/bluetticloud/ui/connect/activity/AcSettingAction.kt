/*
 * Queues one write of value to the device's AC output setting, then records an "ac" settings click
 * on the activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.connect.ProtocolVer

class AcSettingAction(
    private val activity: BaseConnHomeActivity,
    private val value: Int,
) : () -> Unit {

    override fun invoke() {
        activity.addTaskItem(
            activity.connMgr.getSetTask(
                // AC output register address differs between protocol versions
                if (activity.connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                    // Any protocolVer at or above VER_2000's value picks 2011; every lower version
                    // picks 3007.
                    2011
                } else {
                    3007
                },
                value
            )
        )
        activity.addDeviceSettingsClickEvent("ac")
    }
}
