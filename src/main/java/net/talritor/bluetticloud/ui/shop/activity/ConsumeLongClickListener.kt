/*
 * Swallows long presses: returning true marks them as handled, so nothing else reacts.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View

internal object ConsumeLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
