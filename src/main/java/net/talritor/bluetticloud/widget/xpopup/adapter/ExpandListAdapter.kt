/*
 * Shows a two-level list of classifications. Each group row shows a title and an arrow, and each
 * child row shows a child classification name. Groups with no children hide the arrow, and when
 * their expand state changes they report through onGroupItemClickListener. One child selection is
 * kept as a group and child index pair. Tapping a child stores that pair, invokes
 * onChildItemClickListener, then refreshes the previously selected child and the tapped one.
 */
package net.talritor.bluetticloud.widget.xpopup.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.lib_common_ui.expandablerecyclerview.ExpandableAdapter

class ExpandListAdapter(
    val context: Context,
    private val expandList: List<LearnVideoClassificationsBean>
) :
    ExpandableAdapter<ExpandableAdapter.ViewHolder>() {
    var onChildItemClickListener: ((groupPosition: Int, childPosition: Int) -> Unit)? = null
    var onGroupItemClickListener: ((groupPosition: Int) -> Unit)? = null
    /**
     * Starts as group 0 with selectPosition -1, and -1 matches no child index, so no child is
     * highlighted until a tap or setChildSelectPosition.
     */
    private var selectGroupPosition = 0
    private var selectPosition = -1

    override fun getChildCount(groupPosition: Int): Int {
        // A null or empty children list counts as 0 child rows, so such a group never produces
        // child view holders.
        return if (expandList[groupPosition].children.isNullOrEmpty()) 0 else expandList[groupPosition].children.size
    }

    override fun getGroupCount(): Int {
        return expandList.size
    }

    override fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_expand_child_list, viewGroup, false)
        return ViewHolder(inflate)
    }

    override fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_expand_group_list, viewGroup, false)
        return ViewHolder(inflate)
    }

    override fun onGroupViewHolderExpandChange(
        holder: ViewHolder,
        groupPosition: Int,
        animDuration: Long,
        expand: Boolean
    ) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
        // ofFloat with a single value animates from the arrow's current rotation to 0 degrees when
        // collapsing or 90 degrees when expanding, over animDuration.
        if (!expand) {
            val animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 0f)
            animator.setDuration(animDuration).start()
        } else {
            val animator = ObjectAnimator.ofFloat(imageView, View.ROTATION, 90f)
            animator.setDuration(animDuration).start()
        }
        // Groups without children act as directly clickable items
        if (expandList[groupPosition].children.isNullOrEmpty()) {
            onGroupItemClickListener?.invoke(groupPosition)
        }
    }


    override fun onBindGroupViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        expand: Boolean,
        payloads: MutableList<out Any>
    ) {
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_group_title)
        val ivArrow = holder.itemView.findViewById<ImageView>(R.id.iv_arrow)
        // A null or empty classifyName displays the "all" string resource instead.
        if (expandList[groupPosition].classifyName.isNullOrEmpty()) {
            tvName.text = context.getString(R.string.all)
        } else {
            tvName.text = expandList[groupPosition].classifyName
        }
        // Binding uses a fixed 300 ms animation toward the rotation for the current state, so a
        // rebound arrow already at that angle shows no movement.
        if (!expand) {
            val animator = ObjectAnimator.ofFloat(ivArrow, View.ROTATION, 0f)
            animator.setDuration(300).start()
        } else {
            val animator = ObjectAnimator.ofFloat(ivArrow, View.ROTATION, 90f)
            animator.setDuration(300).start()
        }
        // Hiding the arrow for childless groups makes them look like plain rows.
        if (expandList[groupPosition].children.isNullOrEmpty()) {
            ivArrow.visibility = View.GONE
        } else {
            ivArrow.visibility = View.VISIBLE
        }
    }

    override fun onBindChildViewHolder(
        holder: ViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: MutableList<out Any>
    ) {
        val tvChildName = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_child_select_name)
        // Matches getChildCount, which gives childless groups no child rows, so the children list
        // is indexed only when it has entries.
        if (!expandList[groupPosition].children.isNullOrEmpty()) {
            tvChildName.text = expandList[groupPosition].children[childPosition].classifyName
            // Only the child at selectGroupPosition and selectPosition is highlighted.
            tvChildName.isSelected =
                selectGroupPosition == groupPosition && selectPosition == childPosition
            // The listener captures groupPosition and childPosition from this bind, and those are
            // the indexes it reports and refreshes.
            holder.itemView.setOnClickListener {
                // A tap updates both selectGroupPosition and selectPosition.
                val oldGroupPosition = selectGroupPosition
                val oldPosition = selectPosition
                selectGroupPosition = groupPosition
                selectPosition = childPosition
                onChildItemClickListener?.invoke(groupPosition, childPosition)
                // The old row is refreshed only if a child was selected before and it differs from
                // the tapped one. For example, old (0,2) and tap (1,2) refreshes (0,2) then (1,2),
                // while a second tap on (1,2) refreshes only (1,2).
                if (oldPosition >= 0 && (oldGroupPosition != groupPosition || oldPosition != childPosition)) {
                    notifyChildChange(oldGroupPosition, oldPosition)
                }
                notifyChildChange(groupPosition, childPosition)
            }
        }

    }

    /**
     * Sets the pair without notifying any rows, so the highlight changes only when rows are next
     * bound.
     */
    fun setChildSelectPosition(groupPosition: Int, position: Int) {
        selectGroupPosition = groupPosition
        selectPosition = position
    }

}
