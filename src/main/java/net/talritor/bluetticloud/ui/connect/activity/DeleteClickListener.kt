/*
 * Handles a delete tap by showing a confirmation dialog whose buttons call the activity's
 * deleteDevice; the dialog's text and button set depend on the user's tester flag and on device
 * ownership.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils

internal class DeleteClickListener(private val activity: DeviceConnectSettingActivity): View.OnClickListener {
    override fun onClick(v: View) {
        // Users whose testerFlag is 1 get two choices: the negative button calls
        // deleteDevice(false) and the positive button calls deleteDevice(true).
        if (BluettiUtils.getUserInfo().testerFlag == 1) {
            ShowDialogUtils.showCommonDialog(activity, activity.getString(R.string.prompt_clear_device_test_data),
                negativeText = activity.getString(R.string.device_clear_and_delete),
                positiveText = activity.getString(R.string.device_just_delete),
                negativeMethod = {
                    activity.deleteDevice(false)
                },
                positiveMethod = {
                    activity.deleteDevice(true)
                })
        } else {
            var tipStr = activity.getString(R.string.prompt_delete_device)
            // Non-owners, including the case where deviceBean is null, see the shared-device
            // message instead; either way only the positive button deletes, with false.
            if (activity.deviceBean?.isOwner != true) { //当前sn为共享过来的sn，提示不一样
                tipStr = activity.getString(R.string.device_shared_cancel_tips)
            }
            ShowDialogUtils.showCommonDialog(activity, tipStr, positiveMethod = {
                activity.deleteDevice(false)
            })
        }
    }
}
