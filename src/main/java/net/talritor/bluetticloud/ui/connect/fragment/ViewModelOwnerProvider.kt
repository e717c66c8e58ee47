/*
 * Supplies a Koin ViewModelOwner using the fragment as both store owner and saved-state registry
 * owner.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
