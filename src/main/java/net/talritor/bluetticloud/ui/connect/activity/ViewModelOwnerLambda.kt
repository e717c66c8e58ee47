package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Uses the activity both as view model store owner and as saved state registry owner.
 */
class ViewModelOwnerLambda(private val activity: ComponentActivity) : Lambda<ViewModelOwner>(0),
    Function0<ViewModelOwner> {
    /**
     * Passing the activity twice ties both view model lifetime and saved state to it.
     */
    override fun invoke() = ViewModelOwner.from(activity, activity)
}
