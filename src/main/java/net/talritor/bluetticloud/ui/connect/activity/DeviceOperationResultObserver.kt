/*
 * Watches device operation results and, when one for address 3060 arrives, shows a success dialog
 * whose confirmation sends the user to the start page.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.lifecycle.Observer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult

internal class DeviceOperationResultObserver(private val activity: DeviceConnectSettingActivity): Observer<DeviceOperationResult> {
    override fun onChanged(t: DeviceOperationResult) {
        // Results for any other addr are ignored.
        if (t.addr == 3060) {
            ShowDialogUtils.showCommonDialog(activity, activity.getString(R.string.set_success)) {
                BluettiUtils.toStartPage(activity)
            }
        }
    }
}
