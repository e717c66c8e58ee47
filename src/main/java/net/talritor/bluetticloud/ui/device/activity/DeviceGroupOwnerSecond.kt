/*
 * Each invoke builds a fresh Koin ViewModelOwner by passing the activity as both arguments to
 * ViewModelOwner.from, so the activity scopes the model.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/** VM Owner provider for CommonViewModel */
internal class DeviceGroupOwnerSecond(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
