/*
 * Callback receiving a clicked item view and its position.
 */
package net.talritor.lib_base.listener

import android.view.View

interface OnItemClickListener {
    fun onItemClick(v: View,position: Int)
}
