/*
 * List adapter that renders community posts from search in the shared post-item layout and routes
 * taps. Tapping the post body opens the post detail screen with the topic id and title, while
 * tapping the name or avatar opens the author's profile. All bindings are redone in convert for
 * each bound item, so listeners and visibility flags are set again whenever a row is reused. The
 * constructor copies the given list into a new mutable list, and LoadMoreModule adds the library's
 * load-more support.
 */
package net.talritor.bluetticloud.ui.community_v2.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityLatestItemBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeSpan
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_image.TalriTorGlide

class CommunitySearchResultAdapter(list: List<CommunityPostBean>) :
    BaseQuickAdapter<CommunityPostBean, BaseViewHolder>(
        R.layout.community_latest_item, list.toMutableList()
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CommunityPostBean) {
        val binding = CommunityLatestItemBinding.bind(holder.itemView)
        // Local helper shared by the name and avatar listeners; the user name falls back from
        // disUserName to username, and the user id is sent as a string, or null when disUserId is
        // null.
        fun onClickUser(view: View) {
            val intent = Intent(context, CommunityUserActivity::class.java)
            intent.putExtra("userId", item.disUserId?.toString())
            intent.putExtra("userName", item.disUserName ?: item.username)
            intent.putExtra("avatar", item.avatar_template)
            context.startActivity(intent)
        }
        binding.itemContent.root.setOnClickListener {
            var intent = Intent(context, CommunityPostDetailActivity::class.java)
            intent.putExtra("postId", item.topic_id)
            intent.putExtra("title", item.fancy_title)
            context.startActivity(intent)
        }
        // A null created_at is passed to getTimeSpan as an empty string, next to the numeric
        // creTimestamp.
        binding.itemContent.tvDate.text =
            context.getTimeSpan(item.creTimestamp, item.created_at ?: "")
        binding.tvUser.text = item.disUserName ?: item.username
        binding.itemContent.tvTitle.text = item.fancy_title
        binding.itemContent.tvTopic.text = "#" + item.category
        binding.itemContent.tvDesc.text = item.blurb
        // The read and reply counters and their icons are hidden in every search row.
        binding.itemContent.tvReadNum.visibility = View.GONE
        binding.itemContent.imgRead.visibility = View.GONE
        binding.itemContent.tvReplyNum.visibility = View.GONE
        binding.itemContent.imgReply.visibility = View.GONE
        binding.tvUser.setOnClickListener {
            onClickUser(it)
        }
        binding.imgUser.setOnClickListener {
            onClickUser(it)
        }
        // Avatar is loaded as a circle; the resource behind the theme attribute
        // user_default_avatar is passed as the fallback image.
        TalriTorGlide.loadCircleImage(
            binding.imgUser, context, item.avatar_template, context.getThemeAttr(R.attr.user_default_avatar).resourceId
        )
        // These visibilities are set on every bind, so they do not depend on the layout's
        // defaults; the item image is always hidden in search results.
        binding.itemContent.tvTopic.visibility = View.VISIBLE
        binding.itemContent.tvDesc.visibility = View.VISIBLE
        binding.itemContent.img.visibility = View.GONE
    }
}
