/*
 * Gives Koin a ViewModelOwner whose store owner and saved-state registry owner are both the
 * wrapped activity.
 */
package net.talritor.bluetticloud.ui.shop.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * @suppress
 */
class ActivityViewModelOwnerProvider(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(activity, activity)
}
