/*
 * Supplies a Koin ViewModelOwner built from the fragment's activity, so view models are scoped to
 * the activity and not to the fragment.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class SharedViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
