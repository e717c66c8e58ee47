/*
 * Supplier that returns a Koin ViewModelOwner built from the captured activity, used as both store
 * owner and state registry owner.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

internal class ListViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(activity, activity)
    }
}
