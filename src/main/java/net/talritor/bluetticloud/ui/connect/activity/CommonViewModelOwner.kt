/*
 * Supplies a Koin ViewModelOwner built by passing the same activity as both arguments of
 * ViewModelOwner.from.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class CommonViewModelOwner(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
