package net.talritor.lib_base.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of fragments.
 * A pager inside a fragment passes that fragment, so its pages live in its child fragment manager.
 */
class BaseFragmentAdapter : FragmentStateAdapter {
    private val fragments: List<Fragment>

    constructor(fragments: List<Fragment>, activity: FragmentActivity) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragments: List<Fragment>, fragment: Fragment) : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
