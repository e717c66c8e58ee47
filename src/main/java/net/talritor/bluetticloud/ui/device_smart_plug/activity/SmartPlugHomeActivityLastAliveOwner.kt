/*
 * Returns a Koin ViewModelOwner backed by the activity for both the view model store and the saved
 * state.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class SmartPlugHomeActivityLastAliveOwner(private val activity:ComponentActivity):()-> ViewModelOwner {
    override fun invoke()= ViewModelOwner.from(activity,activity)
}
