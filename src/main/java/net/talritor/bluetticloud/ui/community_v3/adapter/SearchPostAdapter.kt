/*
 * Binds community search results to rows with a cover image, a tag icon and a title, and opens the
 * post detail screen on tap. The cover view is never hidden. When a row has no picture, the load
 * is still called with an empty string.
 */
package net.talritor.bluetticloud.ui.community_v3.adapter

import android.app.Activity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.ItemSearchPostBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean

class SearchPostAdapter :
    BaseQuickAdapter<CommunitySearchBean, BaseDataBindingHolder<ItemSearchPostBinding>>(R.layout.item_search_post) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchPostBinding>,
        item: CommunitySearchBean
    ) {
        holder.dataBinding?.apply {
            // A mediaType of 2 shows the tag and reads coverPhoto; any other value hides the tag
            // and reads picURL. Each branch sets visibility explicitly because rows are reused.
            if (item.mediaType == 2) {
                ivVideoTag.visibility = View.VISIBLE
                if (item.coverPhoto.isNullOrEmpty()) {
                    ivPostCover.bluettiLoadUrl("")
                } else {
                    ivPostCover.bluettiLoadUrl(EnvManager.getUrlForId(item.coverPhoto))
                }
            } else {
                ivVideoTag.visibility = View.GONE
                if (item.picURL.isNullOrEmpty()) {
                    ivPostCover.bluettiLoadUrl("")
                } else {
                    ivPostCover.bluettiLoadUrl(EnvManager.getUrlForId(item.picURL))
                }
            }
            tvPostTitle.text = item.title
        }
        holder.itemView.setOnClickListener {
            // The adapter's context must be an Activity, or this cast throws.
            CommunityPostDetailActivity.go(context as Activity, item.id)
        }
    }

}
