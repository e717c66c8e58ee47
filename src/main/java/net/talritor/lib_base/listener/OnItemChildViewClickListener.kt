/*
 * Callback receiving a clicked child view and its item position.
 */
package net.talritor.lib_base.listener

import android.view.View

interface OnItemChildViewClickListener {
    fun onChildViewClick(v: View, position: Int)
}
