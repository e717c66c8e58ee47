/*
 * Drives drag-only reordering of the upload grid through ItemTouchHelper. Positions at or past
 * adapter.data.size, which is where the add cell sits after the pictures, can neither be dragged
 * nor be a drop target. Each move rotates the backing list so the dragged picture lands at the
 * target. When the drag ends, true is posted under the "PicMovedEnd" bus key.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.ui.service.adapter.GridImageUploadAdapter
import java.util.Collections

/**
 * Drag to reorder the pictures of a new post. The add button after the last picture does not
 * move; the end of a drag is sent as "PicMovedEnd".
 */
class CommunityPhotoTouchCallback(private val adapter: GridImageUploadAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A position at or past the data size is the add cell; 0 flags keep it from moving.
        if (viewHolder.bindingAdapterPosition >= adapter.data.size) return 0
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // The swipe flags are 0, so onSwiped is never asked to act.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Refusing a move onto the add cell keeps that cell last.
        if (to >= adapter.data.size) return false
        // Rotating the span shifts the items in between by one place. Moving 0 to 2 in [A,B,C,D]
        // rotates [A,B,C] left, giving [B,C,A,D]. Moving 2 to 0 rotates [A,B,C] right, giving
        // [C,A,B,D].
        if (from < to) Collections.rotate(adapter.data.subList(from, to + 1), -1)
        else Collections.rotate(adapter.data.subList(to, from + 1), 1)
        // The adapter is told after the list has changed, so the animation matches the new data.
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView also runs after a drag that moved nothing, so listeners receive the event then
        // too.
        LiveEventBus.get("PicMovedEnd", Boolean::class.java).post(true)
    }
}
