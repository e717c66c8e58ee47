/*
 * Opens the upgrade screen when invoked with no arguments, passing the home activity's deviceBean
 * under the "device_bean" extra.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.content.Intent
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2

internal class CheckVersionUpgradeAction(private val activity:SmartPlugHomeActivity): () -> Unit {
    override fun invoke(){
        activity.startActivity(Intent(activity,DeviceUpgradeActivityV2::class.java).putExtra("device_bean",activity.deviceBean))
    }
}
