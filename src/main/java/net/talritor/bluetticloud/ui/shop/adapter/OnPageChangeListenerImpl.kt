package net.talritor.bluetticloud.ui.shop.adapter

import com.youth.banner.listener.OnPageChangeListener

/**
 * A banner page listener that does nothing; subclasses override only the callbacks they need.
 */
open class OnPageChangeListenerImpl : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
