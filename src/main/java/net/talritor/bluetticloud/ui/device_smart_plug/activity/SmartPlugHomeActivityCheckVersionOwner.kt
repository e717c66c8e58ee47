/*
 * Supplies a Koin ViewModelOwner that uses the activity as both its view model store and its
 * saved-state registry.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class SmartPlugHomeActivityCheckVersionOwner(private val activity:ComponentActivity):()-> ViewModelOwner {
    override fun invoke()= ViewModelOwner.from(activity,activity)
}
