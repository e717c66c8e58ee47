/*
 * Each call builds a Koin ViewModelOwner that uses the fragment as both store owner and
 * saved-state owner.
 */
package net.talritor.bluetticloud.ui.main

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class MeFragmentV2OwnerProvider3(private val fragment: Fragment) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
