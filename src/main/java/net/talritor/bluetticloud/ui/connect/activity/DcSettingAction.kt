/*
 * Queues one write of value to the device's DC output setting, then records a "dc" settings click
 * on the activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.connect.ProtocolVer

class DcSettingAction(
    private val activity: BaseConnHomeActivity,
    private val value: Int,
) : () -> Unit {

    override fun invoke() {
        activity.addTaskItem(
            activity.connMgr.getSetTask(
                // DC output register address differs between protocol versions
                if (activity.connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                    // Any protocolVer at or above VER_2000's value picks 2012; every lower version
                    // picks 3008.
                    2012
                } else {
                    3008
                },
                value
            )
        )
        activity.addDeviceSettingsClickEvent("dc")
    }
}
