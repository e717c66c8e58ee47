package net.talritor.lib_common_ui.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * RecyclerView for an ExpandableAdapter. Rows that are only rebound, such as a group whose
 * expand state changes or a child from notifyChildChange, are redrawn in place without the
 * default cross-fade, so a group's own expand animation is the only one seen.
 */
class ExpandableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}
