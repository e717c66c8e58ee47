/*
 * Supplies a Koin ViewModelOwner for which the activity fills both the store and saved-state
 * roles.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class DeviceBaseViewModelOwner(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
