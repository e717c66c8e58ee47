/*
 * Returns to a home screen by starting whichever known screen AppManager still tracks as existing,
 * preferring the device list.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent

import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.lib_base.utils.AppManager

internal object OpenHomeScreenLambda : (BaseConnHomeActivitySuper) -> Unit {
    override operator fun invoke(activity: BaseConnHomeActivitySuper) {
        // The device list wins when both exist; if neither exists, nothing is started.
        if (AppManager.getInstance().isActivityExist(DeviceListActivityV2::class.java)) {
            activity.startActivity(Intent(activity, DeviceListActivityV2::class.java))
        } else if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
