/*
 * Supplies a Koin ViewModelOwner built from the given activity, which is passed as both arguments
 * to ViewModelOwner.from.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val activity: ComponentActivity) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(activity, activity)
}
