/*
 * Supplies a Koin ViewModelOwner made from the activity, which is passed to ViewModelOwner.from
 * twice.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class TimeZoneViewModelOwner(
    private val activity: ComponentActivity,
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
