/*
 * The adapter's data list is the post itself, in order. Each item's type picks the picture layout
 * or the text layout; typed text is written back to the item, and the delete icon removes the
 * item. Listeners are attached once, when a holder is created, and look up the position at the
 * time of the event, so they stay correct after rows are moved or removed. convert only copies the
 * item into the view.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityTopicPostImageItemBinding
import net.talritor.bluetticloud.databinding.CommunityTopicPostTextItemBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityTopicPostItem
import net.talritor.bluetticloud.ui.community_v2.tools.CommunityConstants
import net.talritor.lib_image.TalriTorGlide

/**
 * The rows of a new post, text or picture, in the order they are sent. Typed text is kept on its
 * item; the delete icon removes the row.
 */
class CommunityTopicPostAdapter : BaseQuickAdapter<CommunityTopicPostItem, BaseViewHolder>(R.layout.community_topic_post_text_item) {

    override fun getDefItemViewType(position: Int): Int = data[position].type

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = createBaseViewHolder(
            parent,
            if (viewType == CommunityConstants.POST_ITEM_IMAGE) R.layout.community_topic_post_image_item
            else R.layout.community_topic_post_text_item
        )
        if (viewType == CommunityConstants.POST_ITEM_TEXT) {
            CommunityTopicPostTextItemBinding.bind(holder.itemView).edtText.doAfterTextChanged { text ->
                val position = holder.bindingAdapterPosition
                // A holder that is no longer bound reports NO_POSITION (-1), which falls outside
                // data.indices, so that edit is dropped.
                if (position in data.indices) data[position].text = text?.toString()
            }
        }
        holder.itemView.findViewById<android.view.View>(R.id.iv_delete).setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position in data.indices) removeAt(position)
        }
        return holder
    }

    override fun convert(holder: BaseViewHolder, item: CommunityTopicPostItem) {
        if (item.type == CommunityConstants.POST_ITEM_IMAGE) {
            val binding = CommunityTopicPostImageItemBinding.bind(holder.itemView)
            // A compressed local file wins; imageUploadUrl is used only when there is no local
            // media or it has no compress path.
            TalriTorGlide.loadImage(binding.image, context, item.localMedia?.compressPath ?: item.imageUploadUrl)
        } else {
            val binding = CommunityTopicPostTextItemBinding.bind(holder.itemView)
            // Setting the text only when it differs keeps the user's cursor in place and avoids
            // firing doAfterTextChanged again for unchanged text.
            if (binding.edtText.text?.toString() != item.text) binding.edtText.setText(item.text)
        }
    }
}
