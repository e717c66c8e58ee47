/*
 * Supplies a Koin ViewModelOwner built from the activity, which is passed as both arguments to
 * ViewModelOwner.from.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import androidx.activity.ComponentActivity

import org.koin.androidx.viewmodel.ViewModelOwner

class UserGuideViewModelOwner(private val activity: ComponentActivity) :
    Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(activity, activity)
}
