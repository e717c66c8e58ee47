/*
 * A stateless callback that shows the restore-default success toast on whatever activity it is
 * invoked with, and sends nothing to the device.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

internal object RestoreDefaultToast : (DeviceConnSettingsProtocolV2ActivityUI2) -> Unit {
    override fun invoke(activity: DeviceConnSettingsProtocolV2ActivityUI2) {
        XToastUtils.show(activity, activity.getString(R.string.device_restore_default_success))
    }
}
