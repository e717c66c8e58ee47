/*
 * Supplies a ViewModelOwner built from the activity, passing that activity as both arguments of
 * ViewModelOwner.from.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class DeviceUpgradeOwnerProvider1(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
