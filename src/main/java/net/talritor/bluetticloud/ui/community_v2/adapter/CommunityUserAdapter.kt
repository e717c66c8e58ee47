/*
 * Binds a RecyclerView list mixing a user profile header with that user's posts. The init block
 * registers a delegate that picks a view type by item class and maps each type to a layout;
 * convert() then binds each row through view binding on the holder's view. Post rows pass taps to
 * goDetail, and header rows ask isSelf whether to link to the account screen. Because rows are
 * recycled, each branch sets the visibility and listeners it touches in every case.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityLatestItemBinding
import net.talritor.bluetticloud.databinding.CommunityUserItemInfoBinding
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityUserBean
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeSpan
import net.talritor.bluetticloud.ui.settings.activity.UserAccountInfoActivity
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_image.TalriTorGlide

/**
 * goDetail receives the post behind a tapped row, and isSelf is asked with the header's user id.
 * LoadMoreModule adds the library's load-more support to this adapter.
 */
class CommunityUserAdapter(
    private val goDetail: (CommunityPostBean) -> Unit,
    private val isSelf: (id: String) -> Boolean
) : BaseDelegateMultiAdapter<Any, BaseViewHolder>(), LoadMoreModule {

    companion object {
        const val TOPIC_VIEW_TYPE_HEAD = 1

        const val TOPIC_VIEW_TYPE_CONTENT = 2
    }

    init {
        // The type is chosen by class only: a CommunityPostBean gives 2 and any other item gives
        // 1, so any non-post item gets the header layout.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<Any>() {
            override fun getItemType(data: List<Any>, position: Int): Int {
                return if (data[position] is CommunityPostBean) {
                    TOPIC_VIEW_TYPE_CONTENT
                } else {
                    TOPIC_VIEW_TYPE_HEAD
                }
            }
        })

        // getMultiTypeDelegate() returns the delegate set just above, so this must come after
        // setMultiTypeDelegate.
        getMultiTypeDelegate()?.run {
            addItemType(TOPIC_VIEW_TYPE_HEAD, R.layout.community_user_item_info)
                .addItemType(TOPIC_VIEW_TYPE_CONTENT, R.layout.community_latest_item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {

        if (item is CommunityPostBean) {
            val binding = CommunityLatestItemBinding.bind(holder.itemView)
            binding.itemContent.root.setOnClickListener {
                // Taps that isFastClicked reports within its 500 ms window are dropped.
                if (CommonUtils.isFastClicked(500)) {
                    return@setOnClickListener
                }
                goDetail.invoke(item)
            }
            binding.itemContent.run {
                tvDate.text =
                    context.getTimeSpan(item.creTimestamp, item.created_at ?: "")
                tvReadNum.text = NumberUtils.formatK1(item.views ?: 0)
                tvReplyNum.text = NumberUtils.formatK1(item.posts_count ?: 0)
            }
            // Author and topic views are hidden and the excerpt shown on every post row, so a
            // recycled view keeps no earlier state.
            binding.tvUser.visibility = View.GONE
            binding.imgUser.visibility = View.GONE
            binding.itemContent.tvTopic.visibility = View.GONE

            binding.itemContent.tvDesc.visibility = View.VISIBLE
            binding.itemContent.tvDesc.text = item.excerpt
            binding.itemContent.tvTitle.text = item.title
            val imgUrl = item.image_url
            // The literal text "null" counts as no image, like null or empty. Without an image the
            // excerpt gets 2 lines; with one it gets 4.
            if (imgUrl == null || TextUtils.isEmpty(imgUrl) || imgUrl == "null") {
                binding.itemContent.img.visibility = View.GONE
                binding.itemContent.tvDesc.maxLines = 2
            } else {
                binding.itemContent.tvDesc.maxLines = 4
                binding.itemContent.img.visibility = View.VISIBLE
                val imageUrl = (imgUrl
                    .replace("upload://", ""))
                    .startsWith("http").let {
                        if (!it) {
                            "http:" +
                                    (imgUrl
                                        .replace("upload://", ""))
                        } else {
                            imgUrl
                                .replace("upload://", "")
                        }
                    }
                TalriTorGlide.loadImage(
                    binding.itemContent.img,
                    context, imageUrl
                )
            }


        } else if (item is CommunityUserBean) {
            val binding = CommunityUserItemInfoBinding.bind(holder.itemView)

            binding.tvUser.text = item.disUserName?:item.username

            TalriTorGlide.loadCircleImage(
                binding.imgAvatar, context, item.avatar_template,
                context.getThemeAttr(R.attr.user_default_avatar).resourceId
            )

            binding.tvPostsNum.text = NumberUtils.formatK1(item.post_count ?: 0)
            binding.tvReceiveNum.text = NumberUtils.formatK1(item.like_count ?: 0)
            binding.tvSentNum.text = NumberUtils.formatK1(item.like_given_count ?: 0)
            binding.tvTopicsNum.text = NumberUtils.formatK1(item.topic_count ?: 0)

            // The account link exists only when disUserId is non-null and isSelf returns true for
            // it; the arrow, avatar and name then share one listener.
            if (item.disUserId?.let { isSelf(it) } == true) {
                binding.imgArrow.visibility = View.VISIBLE
                val onClickListener = View.OnClickListener {
                    context.startActivity(
                        Intent(
                            context,
                            UserAccountInfoActivity::class.java
                        )
                    )
                }
                binding.imgArrow.setOnClickListener(onClickListener)
                binding.imgAvatar.setOnClickListener(onClickListener)
                binding.tvUser.setOnClickListener(onClickListener)
            } else {
                // Listeners are cleared so that a recycled header that once showed the own user
                // stops opening the account screen.
                binding.imgArrow.visibility = View.GONE
                binding.imgArrow.setOnClickListener(null)
                binding.imgAvatar.setOnClickListener(null)
                binding.tvUser.setOnClickListener(null)
            }

        }
    }
}
