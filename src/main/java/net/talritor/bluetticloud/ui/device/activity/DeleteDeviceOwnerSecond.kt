/*
 * Each invoke builds a fresh Koin ViewModelOwner for deleteDevice's second DeviceBaseModel,
 * passing the activity as both arguments to ViewModelOwner.from.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/** deleteDevice 中 DeviceBaseModel 的 VM Owner provider（第二个实例) */
internal class DeleteDeviceOwnerSecond(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
