/*
 * Draws dividers in two steps: getItemOffsets reserves a size-pixel gap after each item but the
 * last, and onDraw paints that gap for every attached child. Both steps skip the same positions,
 * so a line appears only where space was reserved.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R

/**
 * A 1 px divider line between list items: [orientation] 0 draws lines between rows, 1 between
 * columns. No line follows the last item.
 */
class RecyclerViewDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, R.color.dividerLineColor) }
    /**
     * Pixels, not dp, so the line stays one pixel thick at any density.
     */
    private val size = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With itemCount 5, position 4 gets no gap while positions 0 to 3 do.
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        if (orientation == 0) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) continue
            if (orientation == 0) {
                // Spans the parent's width inside its padding, filling the gap just below the
                // child's bottom edge.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                c.drawRect(child.right.toFloat(), parent.paddingTop.toFloat(),
                    (child.right + size).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
