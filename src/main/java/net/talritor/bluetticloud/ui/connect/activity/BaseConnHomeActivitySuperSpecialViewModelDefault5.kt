package net.talritor.bluetticloud.ui.connect.activity

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ViewModelOwner

// Uses the activity as both view model store and saved state registry owner.
class BaseConnHomeActivitySuperSpecialViewModelDefault5(
    private val activity: ComponentActivity
) : () -> ViewModelOwner {
  /**
   * A new owner is built on each call, but both roles stay tied to the activity.
   */
  override fun invoke() = ViewModelOwner.from(activity, activity)
}
