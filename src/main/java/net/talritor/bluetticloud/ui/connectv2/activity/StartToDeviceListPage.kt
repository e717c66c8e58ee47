/*
 * Closes the loading dialog, then opens DeviceListActivityV2 if AppManager reports it exists,
 * otherwise MainActivity if that exists.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.utils.AppManager

// 跳转到设备列表页面
internal object StartToDeviceListPage : (DeviceSettingsExpertModeActivity) -> Unit {
    override fun invoke(activity: DeviceSettingsExpertModeActivity) {
        activity.loadingDialog.close()
        var targetActivity: Class<*>? = null
        // DeviceListActivityV2 is checked first, so it wins when both exist.
        if (AppManager.getInstance().isActivityExist(DeviceListActivityV2::class.java)) {
            targetActivity = DeviceListActivityV2::class.java
        } else if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
            targetActivity = MainActivity::class.java
        }
        // When neither activity exists, nothing is started; only the dialog has been closed.
        targetActivity?.let {
            activity.startActivity(Intent(activity, it))
        }
    }
}
