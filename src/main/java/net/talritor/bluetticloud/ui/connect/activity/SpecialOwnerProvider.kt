/*
 * Creates a Koin ViewModel owner backed by the activity for both the ViewModel store and saved
 * state.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class SpecialOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
