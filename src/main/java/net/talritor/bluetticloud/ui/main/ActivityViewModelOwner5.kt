/*
 * Produces a Koin ViewModelOwner on each call, using the activity both as the ViewModel store and
 * as the saved-state registry.
 */
package net.talritor.bluetticloud.ui.main

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwner5(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner>{
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
