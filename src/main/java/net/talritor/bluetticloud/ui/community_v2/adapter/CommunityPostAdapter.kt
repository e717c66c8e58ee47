/*
 * Binds CommunityPostBean items into community_latest_item rows, with LoadMoreModule so the list
 * can page more items in. The constructor flag isTopic picks one of two layouts for the whole
 * adapter. With the flag off, a row shows the author's name and avatar, and tapping either opens
 * CommunityUserActivity. With it on, the author views are hidden and the titleRow text is shown as
 * a description. In both modes a tap on the content area goes to goDetail, and the image shows
 * only for a usable url.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityLatestItemBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityUserActivity
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeSpan
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_image.TalriTorGlide

class CommunityPostAdapter(
    private val isTopic: Boolean = false,
    list: MutableList<CommunityPostBean>,
    private val goDetail: (CommunityPostBean) -> Unit
) : BaseQuickAdapter<CommunityPostBean, BaseViewHolder>(R.layout.community_latest_item, list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommunityPostBean) {
        val bind = CommunityLatestItemBinding.bind(holder.itemView)
        // Shared by the name and the avatar. userId is sent as a String, or null when disUserId is
        // null, and the name falls back to username when disUserName is null.
        val listener = View.OnClickListener {
            val intent = Intent(context, CommunityUserActivity::class.java)
            intent.putExtra("userId", item.disUserId?.toString())
            intent.putExtra(
                "userName",
                item.disUserName ?: item.username
            )
            intent.putExtra("avatar", item.avatar_template)
            context.startActivity(intent)
        }
        // Repeated taps within 500 ms are dropped before goDetail is called.
        bind.itemContent.clContent.setOnClickListener {
            // ignore repeated taps within 500 ms
            if (CommonUtils.isFastClicked(500L)) {
                return@setOnClickListener
            }
            goDetail(item)
        }
        // A null creTime is passed as an empty string so getTimeSpan always gets a non-null value.
        bind.itemContent.tvDate.text =
            context.getTimeSpan(item.creTimestamp, item.creTime ?: "")
        // Null view and post counts are shown as a formatted 0.
        bind.itemContent.tvReadNum.text = NumberUtils.formatK1(item.views?.toInt() ?: 0)
        bind.itemContent.tvReplyNum.text = NumberUtils.formatK1(item.posts?.toInt() ?: 0)
        bind.itemContent.tvTopic.visibility = View.VISIBLE
        // isTopic is a val, so every row of one adapter takes the same branch. That is why the
        // topic branch can hide the author views without the other branch ever having to show them
        // again.
        if (!isTopic) {
            bind.itemContent.tvTopic.text = "#" + item.category
            bind.itemContent.tvDesc.visibility = View.GONE
            bind.tvUser.text = item.disUserName ?: item.username
            bind.tvUser.setOnClickListener(listener)
            bind.imgUser.setOnClickListener(listener)
            TalriTorGlide.loadCircleImage(
                bind.imgUser,
                context,
                item.avatar_template,
                context.getThemeAttr(R.attr.user_default_avatar).resourceId
            )
        } else {
            // The topic mode swaps the author line for the titleRow description.
            bind.itemContent.tvTopic.text = "#" + item.category
            bind.tvUser.visibility = View.GONE
            bind.imgUser.visibility = View.GONE
            bind.itemContent.tvDesc.visibility = View.VISIBLE
            bind.itemContent.tvDesc.text = item.titleRow
        }
        bind.itemContent.tvTitle.text = item.title
        // The url counts as absent when it is null, empty or the literal text "null", and the
        // image is then hidden.
        if (item.url != null && !TextUtils.isEmpty(item.url) && item.url != "null") {
            bind.itemContent.img.visibility = View.VISIBLE
            val rawUrl = item.url!!.replace("upload://", "")
            val imgUrl = if (rawUrl.startsWith("http")) rawUrl else "http:$rawUrl"
            TalriTorGlide.loadImage(bind.itemContent.img, context, imgUrl)
        } else {
            bind.itemContent.img.visibility = View.GONE
        }
    }
}
