/*
 * Turns a picked phase-count option into a device write. Option value 1 first shows a reminder
 * dialog whose confirm action sends the write, and any other value is queued at once.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean

internal class AcSupplyPhaseNumSetAction(
    private val options: List<SelectTextBean>,
    private val activity: DeviceSettingsExpertModeActivity
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        // A null option value sends nothing. For value 2 the payload is 2 shl 3 = 16.
        options[which].value?.let { value ->
            if (value == 1) {
                ShowDialogUtils.showCommonDialog(
                    activity,
                    message = activity.getString(R.string.device_ac_supply_phase_num_set_tips1),
                    title = activity.getString(R.string.common_reminder),
                    positiveMethod = AcSupplyPhaseNumSetConfirmAction(activity, value)
                )
            } else {
                activity.addTaskItem(
                    activity.connMgr.getSetTask(17488, value shl 3)
                )
            }
        }
    }
}
