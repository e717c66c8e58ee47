/*
 * Shows video guide categories as cards, each with a name and an image loaded through GlideEngine.
 * Tapping a card starts UserVideoGuideActivity with the category's id under the "classifyId"
 * extra, and that screen must read the extra under the same key.
 */
package net.talritor.bluetticloud.ui.service.adapter

import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemVideoGuideHomeBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.service.activity.UserVideoGuideActivity
import net.talritor.bluetticloud.ui.service.data.bean.VideoGuideFirstBean

class VideoGuideHomeAdapter: BaseQuickAdapter<VideoGuideFirstBean,BaseDataBindingHolder<ItemVideoGuideHomeBinding>>(R.layout.item_video_guide_home) {
    override fun convert(holder: BaseDataBindingHolder<ItemVideoGuideHomeBinding>, item: VideoGuideFirstBean) {
        holder.dataBinding?.apply {
            tvClassName.text = item.classifyName
            GlideEngine.createGlideEngine().loadImage(context, item.fileUrl, ivClassImage)
        }
        // A new listener is set on every bind and captures the current item, so a recycled row
        // launches the category it now shows. The adapter's context starts the activity.
        holder.itemView.setOnClickListener {
            Intent(context, UserVideoGuideActivity::class.java).run {
                putExtra("classifyId", item.id)
                context.startActivity(this)
            }
        }
    }
}
