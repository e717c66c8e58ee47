package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

// Owner lambda passed to the second view model provider in DeviceListActivity.deleteDevice
internal class DeleteDeviceOwnerProvider2(private val activity: ComponentActivity) : () -> ViewModelOwner {
    /**
     * Same as the first owner provider: the activity is both the store owner and the saved-state
     * owner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
