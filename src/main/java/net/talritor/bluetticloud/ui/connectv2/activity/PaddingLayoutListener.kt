/*
 * Sets one spacing value as the left, right and top margins of a RecyclerView inside a
 * ConstraintLayout, once the first global layout pass runs.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

internal class PaddingLayoutListener(
    private val view: RecyclerView,
    private val paddingHorizontal: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The cast throws ClassCastException if the view's params are not
        // ConstraintLayout.LayoutParams.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = paddingHorizontal
        layoutParams.rightMargin = paddingHorizontal
        layoutParams.topMargin = paddingHorizontal
        // Reassigning layoutParams requests a new layout so the changed margins take effect.
        view.layoutParams = layoutParams
        // The listener removes itself, so the margins are set once and not on every later layout.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
