/*
 * Shows video model buttons, and only the button at selectedPosition, 0 at first, is in the
 * selected state. A tap stores that row's position and reports the item and position to
 * onModelClickListener if one is set. It then redraws every row so the previously selected button
 * is deselected.
 */
package net.talritor.bluetticloud.ui.service.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemVideoModelsBinding
import net.talritor.bluetticloud.ui.service.data.bean.VideoGuideFirstBean

class VideoModelsAdapter: BaseQuickAdapter<VideoGuideFirstBean,BaseDataBindingHolder<ItemVideoModelsBinding>>(R.layout.item_video_models) {

    var onModelClickListener:((VideoGuideFirstBean,Int)->Unit)? = null
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseDataBindingHolder<ItemVideoModelsBinding>, item: VideoGuideFirstBean) {
        val position = getItemPosition(item)
        holder.dataBinding?.apply {
            btnModel.text = item.classifyName
            btnModel.isSelected = selectedPosition == position
        }
        holder.itemView.setOnClickListener {
            selectedPosition = position
            onModelClickListener?.invoke(item, position)
            notifyDataSetChanged()
        }
    }
}
