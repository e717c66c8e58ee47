/*
 * Lets the user drag rows of the post adapter up and down, swapping items in its data list as the
 * drag goes, so the list order stays the post order. Swiping is turned off by passing 0 as the
 * swipe flags.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Drag (long press) to reorder the rows of a new post.
 */
class CommunityTopicPostItemTouchCallback(private val adapter: CommunityTopicPostAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // The data list is changed before notifyItemMoved, so adapter positions keep matching
        // their items at each step of the drag.
        Collections.swap(adapter.data, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
