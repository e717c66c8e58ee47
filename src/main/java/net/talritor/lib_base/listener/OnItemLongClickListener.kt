/*
 * Callback receiving the long-pressed holder, its position and the view.
 */
package net.talritor.lib_base.listener

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface OnItemLongClickListener {
    fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View)
}
