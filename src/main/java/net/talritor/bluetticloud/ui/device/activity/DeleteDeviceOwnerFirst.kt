/*
 * Each invoke builds a fresh Koin ViewModelOwner, passing the activity as both arguments to
 * ViewModelOwner.from for deleteDevice.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/** deleteDevice 中 DeviceBaseModel 的 VM Owner provider（第一个实例) */
internal class DeleteDeviceOwnerFirst(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
