/*
 * Gives Koin a ViewModelOwner for InstallerViewModel lookups, using the activity as both its
 * ViewModelStore owner and its saved-state registry owner.
 */
package net.talritor.bluetticloud.ui.installer.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 为 InstallerViewModel 提供 Activity 的 ViewModelOwner
 */
class InstallerViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(activity, activity)
}
