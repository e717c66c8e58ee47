/*
 * Shows video classification tabs with one selected index. The selected tab uses the primary color
 * and shows its underline. The others use #8E8E93 and hide the underline. The index starts at 0
 * and changes on a tap or through setSelectedPosition. Both redraw the whole list, so the
 * previously selected tab loses its highlight.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.databinding.ItemVideoGuideTabBinding

class VideoGuideTabAdapter: BaseQuickAdapter<LearnVideoClassificationsBean, BaseDataBindingHolder<ItemVideoGuideTabBinding>>(R.layout.item_video_guide_tab) {

    var onTabItemClickListener:((LearnVideoClassificationsBean,Int)->Unit)? = null
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseDataBindingHolder<ItemVideoGuideTabBinding>, item: LearnVideoClassificationsBean) {
        // The position is computed once per bind and captured by the click listener.
        // getItemPosition finds the item in the data list, so equal duplicate items share the
        // first match's index.
        val currentPosition = getItemPosition(item)
        holder.dataBinding?.apply {
            tvTabName.text = item.classifyName
            if (currentPosition == selectedPosition) {
                tvTabName.setTextColor(context.resources.getColor(R.color.app_color_primary))
                tabLine.visibility = View.VISIBLE
            } else {
                tvTabName.setTextColor(Color.parseColor("#8E8E93"))
                tabLine.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener {
            selectedPosition = currentPosition
            onTabItemClickListener?.invoke(item, currentPosition)
            notifyDataSetChanged() // 更新列表以显示选中状态
        }
    }

    /**
     * Lets the host move the highlight without a tap, for example to restore tab 2. It does not
     * call onTabItemClickListener.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

}
