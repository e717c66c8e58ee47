/*
 * Binds each item, an image id string, to a picture that GlideEngine loads from the URL EnvManager
 * builds for that id. A click on an item passes that same resolved URL, not the raw id, to
 * onCommentImageClickListener, which the owner sets; while it is unset, clicks do nothing.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ItemCommentPictureBinding
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.http.env.EnvManager

class CommentPictureAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemCommentPictureBinding>>(R.layout.item_comment_picture) {

    var onCommentImageClickListener: ((url: String) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemCommentPictureBinding>,
        item: String
    ) {
        holder.dataBinding?.run {
            GlideEngine.createGlideEngine()
                .loadImage(
                    context,
                    EnvManager.getUrlForId(item),
                    image
                )
        }

        holder.itemView.setOnClickListener {
            onCommentImageClickListener?.invoke(EnvManager.getUrlForId(item))
        }
    }

}
