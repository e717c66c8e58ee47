/*
 * Each call wraps the fragment for Koin as both the ViewModel store owner and the saved-state
 * owner.
 */
package net.talritor.bluetticloud.ui.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class MeFragmentV2OwnerProvider13(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
