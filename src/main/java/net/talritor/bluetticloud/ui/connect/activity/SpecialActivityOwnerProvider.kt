/*
 * Builds a Koin ViewModel owner with the activity acting as both ViewModel store and saved-state
 * registry.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class SpecialActivityOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
