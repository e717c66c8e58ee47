/*
 * Builds a Koin ViewModel owner that uses the activity both as ViewModel store and saved-state
 * registry.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class NeedToConfirmOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
