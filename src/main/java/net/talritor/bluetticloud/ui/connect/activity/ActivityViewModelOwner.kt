/*
 * Supplies a Koin ViewModelOwner when invoked, passing the same activity as both its ViewModel
 * store owner and its saved-state owner.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityViewModelOwner(private val activity: ComponentActivity): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
