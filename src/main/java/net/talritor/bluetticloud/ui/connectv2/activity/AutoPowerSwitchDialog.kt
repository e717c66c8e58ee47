/*
 * Shows a confirmation dialog for the automatic power switch. The negative button, labelled with
 * the turn-on string, runs AutoPowerSwitchTask for the passed receiver, while the positive
 * turn-off button runs an empty lambda and sends nothing. Strings come from the receiver, and the
 * dialog is attached to the constructor's activity.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.Gravity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils

internal class AutoPowerSwitchDialog(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) :
    (DeviceConnSettingsProtocolV2ActivityUI2) -> Unit {
    override fun invoke(receiver: DeviceConnSettingsProtocolV2ActivityUI2) {
        val title = receiver.getString(R.string.device_power_switch_auto)
        val content = receiver.getString(R.string.device_power_switch_auto_msg3)
        val cancel = receiver.getString(R.string.device_turn_on)
        val confirm = receiver.getString(R.string.device_turn_off)
        ShowDialogUtils.showCommonDialog(
            activity,
            message = content,
            messageGravity = Gravity.START,
            title = title,
            positiveText = confirm,
            negativeText = cancel,
            negativeMethod = AutoPowerSwitchTask(receiver),
            positiveMethod = {}
        )
    }
}
