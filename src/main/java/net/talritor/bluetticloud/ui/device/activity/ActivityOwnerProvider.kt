/*
 * Lambda-style provider of the Koin ViewModel owner for one activity.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The activity is both store and saved-state owner.
        return ViewModelOwner.from(activity, activity)
    }
}
