/*
 * Builds a Koin ViewModelOwner whose view model store and saved-state registry are both this
 * activity.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class SmartPlugHomeActivityDataAuthOwner(private val activity:ComponentActivity):()-> ViewModelOwner {
    override fun invoke()= ViewModelOwner.from(activity,activity)
}
