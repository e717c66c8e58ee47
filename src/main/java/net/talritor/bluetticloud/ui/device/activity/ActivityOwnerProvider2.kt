/*
 * Function object yielding a Koin ViewModelOwner tied to a single activity.
 */
package net.talritor.bluetticloud.ui.device.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityOwnerProvider2(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // One activity serves as store and state registry.
        return ViewModelOwner.from(activity, activity)
    }
}
