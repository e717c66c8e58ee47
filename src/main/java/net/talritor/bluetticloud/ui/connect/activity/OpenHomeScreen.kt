/*
 * Starts a home screen from the given activity, choosing by which of two screens AppManager still
 * holds as existing.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.utils.AppManager

object OpenHomeScreen : (BaseConnHomeActivity) -> Unit {

    override fun invoke(activity: BaseConnHomeActivity) {
        // The device list screen wins over MainActivity when both exist; if neither exists, no
        // activity is started.
        if (AppManager.getInstance().isActivityExist(DeviceListActivityV2::class.java)) {
            activity.startActivity(Intent(activity, DeviceListActivityV2::class.java))
        } else if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
