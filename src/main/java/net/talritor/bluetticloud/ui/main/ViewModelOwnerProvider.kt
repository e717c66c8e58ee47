package net.talritor.bluetticloud.ui.main

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * View models resolved through this owner outlive configuration changes and are cleared when the
 * activity finishes.
 */
internal class ViewModelOwnerProvider(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // The activity serves as both the view model store and the saved state registry
        return ViewModelOwner.from(activity, activity)
    }
}
