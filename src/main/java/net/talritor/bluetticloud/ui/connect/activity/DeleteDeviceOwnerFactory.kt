/*
 * Supplies Koin with a ViewModelOwner whose ViewModel store and saved-state registry both come
 * from the given activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class DeleteDeviceOwnerFactory(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
