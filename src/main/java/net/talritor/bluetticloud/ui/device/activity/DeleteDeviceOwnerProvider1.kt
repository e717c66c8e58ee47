package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

// Owner lambda passed to the view model provider in DeviceListActivity.deleteDevice
internal class DeleteDeviceOwnerProvider1(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Uses the activity as both the ViewModelStore owner and the saved-state owner, so the view
     * model lives as long as this activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
