/*
 * Supplies a Koin ViewModelOwner that uses one activity as both ViewModelStore owner and
 * saved-state registry owner.
 */
package net.talritor.bluetticloud.ui.installer.ui

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * 提供 Activity 的 ViewModelOwner
 */
class ActivityViewModelOwner(
    private val activity: ComponentActivity
) : Function0<ViewModelOwner> {
    override fun invoke() = ViewModelOwner.from(activity, activity)
}
