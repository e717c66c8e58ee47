/*
 * Turns a community post and its replies into one flat multi-type RecyclerView list, and binds and
 * styles each row. Each CommunityPostDetailBean becomes a head row, one or more content rows and a
 * footer row. When a reply is expanded, its child replies are inserted right after that reply's
 * footer as head and content rows, with no footer. convert fills each row from its bean;
 * onBindViewHolder then sets dividers, backgrounds, margins and the expand arrow by looking at the
 * item types next to it, so how a row looks depends on list order. Expand, like, reply and delete
 * clicks go out through OnClickRepliesListener, and the interaction lambda is read again on every
 * bind to turn those controls on or off.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityDetailItemContentFooterBinding
import net.talritor.bluetticloud.databinding.CommunityDetailItemContentHeadBinding
import net.talritor.bluetticloud.databinding.CommunityDetailItemReplyCContentBinding
import net.talritor.bluetticloud.databinding.CommunityDetailItemReplyCHeadBinding
import net.talritor.bluetticloud.databinding.CommunityDetailItemReplyPFooterBinding
import net.talritor.bluetticloud.databinding.CommunityDetailItemReplyPHeadBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityUserActivity
import net.talritor.bluetticloud.ui.community_v2.bean.AdapterPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityPostDetailBean
import net.talritor.bluetticloud.ui.community_v2.bean.ContentX
import net.talritor.bluetticloud.ui.community_v2.bean.asEntity
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeSpan
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.SpanUtilsJava
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_image.TalriTorGlide.loadCircleImage
import net.talritor.lib_image.TalriTorGlide.loadImage
import net.talritor.lib_image.utils.Utils

/**
 * Function : 社区帖子详情及回复列表
 */
class CommunityPostDetailAdapter(
    private val clickRepliesListener: OnClickRepliesListener,
    private val interaction: () -> Boolean//是否允许交互
) : BaseMultiItemQuickAdapter<DetailItemEntity, BaseViewHolder>(), LoadMoreModule {

    /**
     * Set in onAttachedToRecyclerView and -1 until then, so the full-width image sizing in
     * initReplyChildContent depends on the adapter being attached first.
     */
    private var screenWidth: Int = -1 //屏幕宽度

    /**
     * Registers a layout for each item type. Both content types use the same reply_c_content
     * layout, which is why initReplyChildContent binds both; only onBindViewHolder and the image
     * width code treat them differently.
     */
    init {
        addItemType(ITEM_TYPE_FIRST_HEAD, R.layout.community_detail_item_content_head) //帖子头部
        addItemType(
            ITEM_TYPE_FIRST_FOOTER,
            R.layout.community_detail_item_content_footer
        ) //帖子底部
        addItemType(
            ITEM_TYPE_REPLY_P_HEAD,
            R.layout.community_detail_item_reply_p_head
        ) //回复父评论父评论
        addItemType(
            ITEM_TYPE_REPLY_P_FOOTER,
            R.layout.community_detail_item_reply_p_footer
        ) //回复父评论底部评论数量与展开
        addItemType(
            ITEM_TYPE_REPLY_P_CONTENT,
            R.layout.community_detail_item_reply_c_content
        ) //回复父评论的内容
        addItemType(
            ITEM_TYPE_REPLY_C_HEAD,
            R.layout.community_detail_item_reply_c_head
        ) //回复子评论父评论
        addItemType(
            ITEM_TYPE_REPLY_C_CONTENT,
            R.layout.community_detail_item_reply_c_content
        ) //回复子评论的内容
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Caches the screen width and the pixel size of 4 dp once, so binding does not convert
        // units for every row; all padding and image sizes below are multiples of dp4.
        screenWidth = recyclerView.context.getScreenWidth()
        dp4 = net.talritor.lib_image.utils.Utils.dp2px(recyclerView.context, 4f)
    }

    /**
     * Pixel size of 4 dp, which is 4 until the adapter is attached. Example: at 3x density it
     * becomes 12, so dp4 * 5 is 60 px, the 20 dp side padding.
     */
    private var dp4 = 4

    /**
     * Child-reply types start at 256, so `itemType shr 8 > 0` is true only for them (256 shr 8 =
     * 1, but 18 shr 8 = 0). getChildItem and clearReplyData depend on this, so new types must keep
     * the split.
     */
    companion object {
        const val ITEM_TYPE_FIRST_HEAD = 1
        const val ITEM_TYPE_FIRST_FOOTER = 2
        const val ITEM_TYPE_REPLY_P_HEAD = 16
        const val ITEM_TYPE_REPLY_P_FOOTER = 18
        const val ITEM_TYPE_REPLY_P_CONTENT = 17
        const val ITEM_TYPE_REPLY_C_HEAD = 256
        const val ITEM_TYPE_REPLY_C_CONTENT = 257
    }

    /**
     * Runs after the base class has called convert and styles each row from its neighbours.
     * Because it reads position - 1 and position + 1, a row only picks up a change next to it when
     * it is bound again.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        when (holder.itemViewType) {
            ITEM_TYPE_REPLY_P_HEAD -> {
                // A reply head straight under the post footer hides its divider, because the
                // footer already ends the post block; every later reply head shows it.
                if (position > 0 && getItemViewType(position - 1) == ITEM_TYPE_FIRST_FOOTER) {
                    holder.getViewOrNull<View>(R.id.divider)?.visibility = View.GONE
                } else {
                    holder.getViewOrNull<View>(R.id.divider)?.visibility = View.VISIBLE
                }
            }

            ITEM_TYPE_REPLY_C_HEAD -> {
                // The first child head after a parent footer gets the top-rounded background and
                // no divider; later child heads get the plain middle background.
                if (getItemViewType(position - 1) == ITEM_TYPE_REPLY_P_FOOTER) {
                    holder.getViewOrNull<View>(R.id.divider)?.visibility = View.GONE
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_reply_child_top)
                } else {
                    holder.getViewOrNull<View>(R.id.divider)?.visibility = View.VISIBLE
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_reply_child)
                }
            }

            ITEM_TYPE_REPLY_C_CONTENT -> {
                // Changes the existing layout params in place. Both branches reset margin and
                // padding because a recycled view may have been styled as the other case.
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // The last child of a block, either the final data row or one followed by a new
                // reply head, gets the rounded bottom background and a 16 dp gap. Padding is 20 dp on
                // both sides and 4 dp on top.
                if (position == itemCount - 1 || getItemViewType(position + 1) == ITEM_TYPE_REPLY_P_HEAD ||
                    getItemViewType(position + 1) == BaseQuickAdapter.LOAD_MORE_VIEW
                ) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_reply_child_bottom)
                    params.setMargins(
                        0,
                        0,
                        0,
                        Utils.dp2px(holder.itemView.context, 16f)
                    )
                    holder.itemView.setPadding(dp4 * 5, dp4, dp4 * 5, dp4 * 3)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_reply_child)
                    params.setMargins(0, 0, 0, 0)
                    holder.itemView.setPadding(dp4 * 5, dp4, dp4 * 5, dp4)
                }
            }

            // Post and parent-reply content rows sit flush with 4 dp top and bottom padding and no
            // background, which clears child styling left on a recycled view of the shared layout.
            ITEM_TYPE_REPLY_P_CONTENT -> {
                holder.itemView.setPadding(
                    0, Utils.dp2px(holder.itemView.context, 4f),
                    0, Utils.dp2px(holder.itemView.context, 4f)
                )
                holder.itemView.background = null
            }

            // The arrow is selected (expanded look) only when the next row is neither a new reply
            // head nor the load-more row and the footer is not last, which means child rows are
            // open under it.
            ITEM_TYPE_REPLY_P_FOOTER -> {
                holder.getViewOrNull<View>(R.id.img_reply_count)?.let {
                    it.isSelected =
                        (position != itemCount - 1) && (getItemViewType(position + 1) != ITEM_TYPE_REPLY_P_HEAD) &&
                                (getItemViewType(position + 1) != BaseQuickAdapter.LOAD_MORE_VIEW)
                }
            }
        }
    }

    /**
     * Chooses the binder by item type. Head and footer binders get the whole entity; content
     * binders get only its data, which holds the content slice set in createEntity.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: DetailItemEntity
    ) {
        //初始化
        when (item.itemType) {
            ITEM_TYPE_FIRST_HEAD -> {
                initContentHead(holder, item.data)
            }

            ITEM_TYPE_FIRST_FOOTER -> {
                initContentFooter(holder, item.data)
            }

            ITEM_TYPE_REPLY_P_HEAD -> {
                initReplyParentHead(holder, item)
            }

            ITEM_TYPE_REPLY_P_FOOTER -> {
                initReplyParentFooter(holder, item)
            }

            ITEM_TYPE_REPLY_P_CONTENT -> {
                initReplyChildContent(holder, item.data)
            }

            ITEM_TYPE_REPLY_C_HEAD -> {
                initReplyChildHead(holder, item)
            }

            ITEM_TYPE_REPLY_C_CONTENT -> {
                initReplyChildContent(holder, item.data)
            }
        }
    }

    /**
     * Fills the post header. The topic labels are hidden first and shown only when parentName or
     * childName is non-null, so a recycled view never keeps another post's topics; the second
     * topic gets a leading "#".
     */
    private fun initContentHead(holder: BaseViewHolder, bean: AdapterPostDetailBean) =
        CommunityDetailItemContentHeadBinding.bind(holder.itemView).apply {
            tvTitle.text = bean.topic_title
            tvTime.text = context.getTimeSpan(bean.createdTime, bean.created_at ?: "")
            tvTimeSpan.text = context.getTimeSpan(bean.latestTimestamp, bean.latestTime ?: "")
            // The latest-activity icon is shown only when latestTimestamp is non-empty, whatever
            // text was set above.
            ivTimeSpan.visibility =
                if (TextUtils.isEmpty(bean.latestTimestamp)) View.GONE else View.VISIBLE
            ivAvatar.loadCircleImage(context, bean.avatar_template)
            // Opens the author's profile with id, name and avatar extras; the reply heads below
            // pass only id and name.
            ivAvatar.setOnClickListener {
                context.startActivity(Intent(context, CommunityUserActivity::class.java).apply {
                    putExtra(
                        "userId",
                        bean.disUserId
                    )
                    putExtra(
                        "userName",
                        bean.username
                    )
                    putExtra(
                        "avatar",
                        bean.avatar_template
                    )
                })
            }

            tvTopic.visibility = View.GONE
            bean.parentName?.let {
                tvTopic.visibility = View.VISIBLE
                tvTopic.text = it
            }
            tvTopicSecond.visibility = View.GONE
            bean.childName?.let {
                tvTopicSecond.visibility = View.VISIBLE
                tvTopicSecond.text = "#$it"
            }

        }

    /**
     * Null views or replies count as 0 before formatting with NumberUtils.formatK1.
     */
    private fun initContentFooter(holder: BaseViewHolder, bean: AdapterPostDetailBean) =
        CommunityDetailItemContentFooterBinding.bind(holder.itemView).apply {
            tvViews.text = NumberUtils.formatK1(bean.views ?: 0) //浏览量
            tvReply.text = NumberUtils.formatK1(bean.replies ?: 0) //回复数
            tvLikes.text = NumberUtils.formatK1(bean.getLikeCount()) //点赞数

        }

    /**
     * Binds a parent reply's footer: the reply-count toggle, the like button and the reply button.
     * Listeners are set on every bind because the view may belong to another reply before.
     */
    private fun initReplyParentFooter(holder: BaseViewHolder, bean: DetailItemEntity) =
        CommunityDetailItemReplyPFooterBinding.bind(holder.itemView).apply {
            val replyCount = bean.data.reply_count
            val count = replyCount ?: 0
            // With a null reply_count, visibility and listeners stay as the recycled view had
            // them; only a known count decides whether the toggle shows.
            if (replyCount != null) {
                if (count > 0) {
                    // One listener serves the count text and the arrow. If no child rows follow
                    // the footer, it asks the listener to load them, and the callback sets the
                    // arrow; otherwise it collapses them. Child rows begin right after the footer
                    // position.
                    View.OnClickListener { view ->
                        if (CommonUtils.isFastClicked(500)) {
                            return@OnClickListener
                        }
                        val childItem = getChildItem(bean)
                        if (childItem.size <= 0) {
                            clickRepliesListener.onClickExpandable(bean) {
                                imgReplyCount.isSelected = it
                            }
                        } else {
                            val itemPosition = getItemPosition(bean)
                            // Data is changed before the removal is reported so the two agree;
                            // example: a footer at 10 with 3 child rows removes positions 11 to
                            // 13.
                            data.removeAll(childItem)
                            notifyItemRangeRemoved(itemPosition + 1, childItem.size)
                            imgReplyCount.isSelected = false
                        }
                    }.let {
                        tvReplyCount.setOnClickListener(it)
                        imgReplyCount.setOnClickListener(it)
                    }
                    imgReplyCount.visibility = View.VISIBLE
                    tvReplyCount.visibility = View.VISIBLE
                } else {
                    imgReplyCount.visibility = View.GONE
                    tvReplyCount.visibility = View.GONE
                    tvReplyCount.setOnClickListener(null)
                    imgReplyCount.setOnClickListener(null)
                }
            }
            // Uses count, so a null reply_count shows as 0.
            tvReplyCount.text =
                context.getString(
                    R.string.community_post_detail_replies,
                    NumberUtils.formatK1(count)
                )

            tvLikedCount.text = NumberUtils.formatK1(bean.data.getLikeCount()) //点赞数
            imgLikedCount.isSelected = bean.data.getActed() //点赞状态
            imgReply.isSelected = bean.data.isReplied == true //回复状态

            // The like count and icon are hidden on the user's own reply (yours == true).
            tvLikedCount.visibility = if (bean.data.yours != true) View.VISIBLE else View.GONE
            imgLikedCount.visibility = if (bean.data.yours != true) View.VISIBLE else View.GONE

            // canClickLike sets enabled and selected here, but when interaction is off the next
            // block disables the icon, forces it selected and unselects the count, overriding
            // these values.
            imgLikedCount.isEnabled = bean.data.canClickLike
            tvLikedCount.isSelected = bean.data.canClickLike

            if (!interaction()) {
                imgLikedCount.setOnClickListener(null)
                imgLikedCount.isEnabled = false
                imgLikedCount.isSelected = true
                tvLikedCount.isSelected = false
            } else {
                imgLikedCount.setOnClickListener {
                    if (CommonUtils.isFastClicked(500)) {
                        return@setOnClickListener
                    }
                    // The icon's selected state, taken from getActed, decides between unlike and
                    // like; the adapter changes no count itself, and notifyItemChanged(item)
                    // rebinds a single row.
                    if (imgLikedCount.isSelected) {
                        clickRepliesListener.onClickUnLike(bean)
                    } else {
                        clickRepliesListener.onClickLiked(bean)
                    }
                }
            }

            if (interaction()) {
                imgReply.visibility = View.VISIBLE
                tvReply.visibility = View.VISIBLE

                imgReply.isEnabled = true
                // The like count keeps a 36 dp minimum width (9 × 4 dp) only while the reply
                // button sits beside it.
                tvLikedCount.minWidth = dp4 * 9
                imgReply.setOnClickListener {
                    clickRepliesListener.onClickReply(bean)
                }
                tvReply.setOnClickListener {
                    clickRepliesListener.onClickReply(bean)
                }
            } else {
                tvLikedCount.minWidth = 0
                imgReply.isEnabled = false
                imgReply.setOnClickListener(null)
                tvReply.setOnClickListener(null)

                imgReply.visibility = View.GONE
                tvReply.visibility = View.GONE
            }

        }

    /**
     * Binds a parent reply head; tapping the name or avatar opens that user's profile. The delete
     * icon shows only on the user's own reply while interaction is allowed, and its listener hands
     * this head entity to onClickDel.
     */
    private fun initReplyParentHead(holder: BaseViewHolder, bean: DetailItemEntity) =
        CommunityDetailItemReplyPHeadBinding.bind(holder.itemView).apply {
            tvTime.text = context.getTimeSpan(bean.data.createdTime, bean.data.created_at ?: "")
            tvUser.text = bean.data.username
            // Falls back to the theme's user_default_avatar drawable when no avatar loads.
            imgAvatar.loadCircleImage(
                context,
                bean.data.avatar_template,
                context.getThemeAttr(R.attr.user_default_avatar).resourceId
            )
            tvUser.setOnClickListener {
                context.startActivity(Intent(context, CommunityUserActivity::class.java).apply {
                    putExtra(
                        "userId",
                        bean.data.disUserId
                    )
                    putExtra(
                        "userName",
                        bean.data.username
                    )
                })
            }
            imgAvatar.setOnClickListener {
                context.startActivity(Intent(context, CommunityUserActivity::class.java).apply {
                    putExtra(
                        "userId",
                        bean.data.disUserId
                    )
                    putExtra(
                        "userName",
                        bean.data.username
                    )
                })
            }
            ivDel.visibility = if (bean.data.yours == true && interaction()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivDel.setOnClickListener {
                clickRepliesListener.onClickDel(bean)
            }
        }

    /**
     * Same as the parent head but with no time text and no profile clicks.
     */
    private fun initReplyChildHead(holder: BaseViewHolder, bean: DetailItemEntity) =
        CommunityDetailItemReplyCHeadBinding.bind(holder.itemView).apply {
            LogUtils.show("initReplyCHead")
            tvUser.text = bean.data.username
            imgAvatar.loadCircleImage(
                context,
                bean.data.avatar_template,
                context.getThemeAttr(R.attr.user_default_avatar).resourceId
            )

            ivDel.visibility = if (bean.data.yours == true && interaction()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivDel.setOnClickListener {
                clickRepliesListener.onClickDel(bean)
            }
        }


    /**
     * Builds one content row's rich text with SpanUtilsJava: each ContentX segment is added in
     * order and the spans are applied by create() at the end. Video (7) and video card (8)
     * segments always come alone in their row (see createContent), so they switch the row to video
     * mode.
     */
    private fun initReplyChildContent(holder: BaseViewHolder, bean: AdapterPostDetailBean) =
        CommunityDetailItemReplyCContentBinding.bind(holder.itemView).apply {
            val b = SpanUtilsJava.with(text)
            // The "name: " prefix and reply icon appear only on the first content row right after
            // a reply head, and only when a reply name is non-empty; replyDisUserName wins over
            // replyUsername when non-null.
            if (!(TextUtils.isEmpty(bean.replyUsername) && TextUtils.isEmpty(bean.replyDisUserName)) &&
                getItemViewType(holder.position - 1) == ITEM_TYPE_REPLY_P_HEAD
            ) {
                iconReply.visibility = View.VISIBLE
                b.append("${bean.replyDisUserName ?: bean.replyUsername}: ")
            } else {
                iconReply.visibility = View.GONE
            }

            // Resets every optional part before the segments run, because rows are recycled and
            // only the segments below turn parts back on.
            videoContainer.visibility = View.GONE
            videoThumbnail.visibility = View.GONE
            videoThumbnailPlay.visibility = View.GONE
            text.visibility = View.VISIBLE
            root.setOnClickListener(null)
            bean.contents?.forEach { x ->
                if (x.content?.warp == true) {
                    b.appendLine()
                }
                when (x.type) {
                    //带链接的文本
                    1 -> {
                        // Appends the link text in the theme's primary color; a click opens its
                        // url with ACTION_VIEW.
                        b.append(
                            x.content?.content ?: ""
                        ).setClickSpan(
                            context.getThemeAttr(R.attr.app_color_primary).data,
                            false,
                            {
                                x.content?.url?.let {
                                    try {
                                        val url = if (!it.startsWith("http")) {
                                            "http:$it"
                                        } else {
                                            it
                                        }
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                        context.startActivity(intent)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                    }

                    //带样式的文本
                    3, 5 -> {
                        b.append(
                            x.content?.content ?: ""
                        )
                        // fontStyle 1 gives bold in the theme's bold color, 2 gives italic; any
                        // other value leaves plain text.
                        when (x.content?.fontStyle) {
                            1 -> {
                                b.setBold()
                                b.setForegroundColor(context.getThemeAttr(R.attr.textColor_community_detail_bold).data)
                            }

                            2 -> {
                                b.setItalic()
                            }
                        }
                    }

                    //行内图片
                    4 -> {
                        x.content?.let { detail ->
                            val width = (detail.width?.toIntOrNull() ?: -1) * dp4 / 4
                            val height = (detail.height?.toIntOrNull() ?: -1) * dp4 / 4
                            b.appendImage(detail.url ?: "", width, height)
                        }
                    }

                    //独占一行的图片
                    2 -> {
                        // A full-line image always starts a new line; the check skips a second
                        // break when warp has already added one.
                        if (x.content?.warp != true) {
                            b.appendLine()
                        }
                        // Room for the image: screen width minus 40 dp for post and parent content
                        // rows or 80 dp for child rows, minus 32 dp more when the reply icon
                        // shows. Example: 1080 px, dp4 = 12, child row with icon: 1080 - 240 - 96
                        // = 744 px.
                        var w = screenWidth - if (holder.itemViewType == ITEM_TYPE_REPLY_P_CONTENT)
                            dp4 * 10 else dp4 * 20
                        w -= if (iconReply.visibility == View.VISIBLE) {
                            dp4 * 8
                        } else {
                            0
                        }
                        x.content?.let { detail ->
                            var width = (detail.width?.toIntOrNull() ?: -1) * dp4 / 4
                            var height = (detail.height?.toIntOrNull() ?: -1) * dp4 / 4
                            val fixWidth = width
                            val fixHeight = height
                            // Wider images are shrunk to fit, keeping the aspect ratio: 1200 × 600
                            // in 744 px gives height 744 * 600 / 1200 = 372. Smaller ones keep
                            // their size, as the else restores the same values.
                            if (w < width) {
                                height = w * height / width
                                width = w
                            } else {
                                width = fixWidth
                                height = fixHeight
                            }
                            // The image is centred, and tapping it opens the XPopup image viewer
                            // on its url.
                            b.appendImage(detail.url ?: "", width, height)
                                .setClickSpan(object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        // 大图查看
                                        XPopup.Builder(context)
                                            .asImageViewer(null, detail.url, SmartGlideImageLoader())
                                            .show()
                                    }
                                })
                                .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER)
                        }
                    }

                    //视频
                    7 -> {
                        // A video segment shows the thumbnail and play icon; the text stays only
                        // when it holds the reply prefix. Tapping the thumbnail opens the url with
                        // ACTION_VIEW.
                        videoThumbnail.visibility = View.VISIBLE
                        videoThumbnailPlay.visibility = View.VISIBLE
                        text.visibility = if (iconReply.visibility == View.VISIBLE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        videoThumbnail.setOnClickListener {
                            x.content?.url?.let {
                                try {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                    context.startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Loads the thumbnail field, or the video url itself when it is null;
                        // frame(1000L) asks Glide to decode a frame at that time offset, with
                        // centre crop and a default placeholder.
                        Glide.with(videoThumbnail)
                            .setDefaultRequestOptions(
                                RequestOptions()
                                    .frame(1000L)
                                    .centerCrop()
                                    .placeholder(R.mipmap.item_video_thumb_default)
                            )
                            .load(x.content?.thumbnail ?: x.content?.url)
                            .into(videoThumbnail)
                    }

                    //视频卡片
                    8 -> {
                        // A video card fills header, title, content and image, hiding the image
                        // when the thumbnail is empty or null; tapping anywhere on the row opens
                        // the card's url.
                        text.visibility = if (iconReply.visibility == View.VISIBLE) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        videoContainer.visibility = View.VISIBLE
                        x.content?.let { detail ->
                            videoHeaderTitle.text = detail.header?.content
                            videoHeaderIcon.loadImage(
                                context, detail.header?.thumbnail,
                                R.mipmap.item_video_header_icon_placeholder
                            )
                            videoTitle.text = detail.title
                            videoContent.text = detail.content
                            videoImg.loadImage(
                                context, detail.thumbnail,
                                R.mipmap.item_video_header_img_placeholder
                            )
                            videoImg.visibility =
                                if (detail.thumbnail?.isNotEmpty() == true) View.VISIBLE else View.GONE

                            root.setOnClickListener {
                                detail.url?.let {
                                    try {
                                        val intent =
                                            Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                        context.startActivity(intent)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        }

                    }
                }
            }
            // Applies the collected spans to the text view, so it must run after all segments.
            b.create()
        }

    /**
     * Finds the row by equality in data; an entity not in the list gives index -1.
     */
    fun notifyItemChanged(item: DetailItemEntity) {
        notifyItemChanged(data.indexOf(item))
    }

    /**
     * Blocked at compile time and throws if reached, so full lists go through setAllContent, which
     * first turns beans into rows.
     */
    @Deprecated("用别的方法吧", level = DeprecationLevel.ERROR)
    override fun setList(list: Collection<DetailItemEntity>?) {
        throw Throwable("用别的方法吧")
    }

    /**
     * The first bean becomes the post itself (head, content, footer); the rest become parent
     * replies.
     */
    fun setAllContent(beans: List<CommunityPostDetailBean>) {
        super.setList(convertReplyParentDatas(beans))
    }

    /**
     * For later pages: addFirst is false, so every bean becomes a parent reply.
     */
    fun addAllContent(beans: List<CommunityPostDetailBean>) {
        super.addData(convertReplyParentDatas(beans, false))
    }

    /**
     * Puts a new parent reply right after the post footer, so it shows first among replies; with
     * no footer, indexOf gives -1 and it goes at index 0. The full refresh lets neighbour-based
     * styling update.
     */
    fun addContentData(bean: CommunityPostDetailBean?) {
        bean ?: return
        val list = convertReplyParentData(bean)
        this.data.addAll(this.data.indexOf(findFirstFooterItem()) + 1, list)
        notifyDataSetChanged()
    }

    /**
     * Returns the first post-footer row or null; its bean holds the post's replies count that
     * clearReplyData lowers.
     */
    fun findFirstFooterItem(): DetailItemEntity? {
        data.firstOrNull {
            it.itemType == ITEM_TYPE_FIRST_FOOTER
        }?.let {
            return it
        }
        return null
    }

    /**
     * Post rows: head, content rows, footer, all sharing the same bean.
     */
    private fun convertFirstData(data: CommunityPostDetailBean): List<DetailItemEntity> {
        val list = mutableListOf<DetailItemEntity>()
        list.add(
            createEntity(
                bean = data, itemType = ITEM_TYPE_FIRST_HEAD
            )
        )
        list.addAll(
            createContent(
                data,
                ITEM_TYPE_REPLY_P_CONTENT
            )
        )
        list.add(
            createEntity(
                bean = data, itemType = ITEM_TYPE_FIRST_FOOTER
            )
        )
        return list
    }

    /**
     * Same layout as the post, with reply types; this trio is what the neighbour checks in
     * onBindViewHolder expect.
     */
    private fun convertReplyParentData(data: CommunityPostDetailBean): List<DetailItemEntity> {
        val list = mutableListOf<DetailItemEntity>()
        list.add(
            createEntity(
                bean = data, itemType = ITEM_TYPE_REPLY_P_HEAD
            )
        )
        list.addAll(
            createContent(
                data,
                ITEM_TYPE_REPLY_P_CONTENT
            )
        )
        list.add(
            createEntity(
                bean = data, itemType = ITEM_TYPE_REPLY_P_FOOTER
            )
        )
        return list
    }

    private fun convertReplyParentDatas(
        data: List<CommunityPostDetailBean>?,
        addFirst: Boolean = true
    ): List<DetailItemEntity> {
        val list = mutableListOf<DetailItemEntity>()
        var isFirst = addFirst
        // Only the first bean becomes the post, and only when addFirst is true.
        data?.forEach { value ->
            if (isFirst) {
                list.addAll(convertFirstData(value))
                isFirst = false
            } else {
                list.addAll(convertReplyParentData(value))
            }
        }
        return list
    }

    /**
     * Deletes a reply's rows and lowers the counts. Each row whose data id matches is removed;
     * once its parent footer is removed, the following child rows (type ≥ 256) go too, until a
     * non-child row ends the match.
     */
    fun clearReplyData(entity: DetailItemEntity) {
        val iterator = data.iterator()
        var isMatch = false //是否匹配到对应的父评论
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp.data.id == entity.data.id) {
                if (temp.itemType == ITEM_TYPE_REPLY_P_FOOTER) { //匹配到对应的父评论尾部
                    isMatch = true
                }
                iterator.remove()
                continue
            }
            // Removes child rows under a matched parent footer; any other row clears the match, so
            // only the run right after the footer is removed.
            if (isMatch && temp.itemType shr 8 > 0) { //标记为子评论项目并且已匹配到父评论
                iterator.remove()
                continue
            }
            isMatch = false
        }

        // 修改父评论数量
        if (entity.data.replyPostId != null) {
            // The parent is found by comparing its id as text with replyPostId, looking only at
            // footer rows.
            val item = data.find {
                it.data.id.toString() == entity.data.replyPostId && it.itemType == ITEM_TYPE_REPLY_P_FOOTER
            }?.data
            // A null count is taken as 1 so the result is 0; otherwise e.g. 5 becomes 4.
            item?.reply_count = (item?.reply_count ?: 1) - 1
        }
        // 修改主贴回复数量
        val item = findFirstFooterItem()?.data
        // The post's total replies drops by one for each deleted reply or child reply.
        item?.replies = (item?.replies ?: 1) - 1
        notifyDataSetChanged()
    }

    /**
     * Inserts child rows right after parentEntity, which is the footer passed from the expand
     * click; if it is missing, indexOf gives -1 and the rows go at index 0.
     */
    fun addReplyChildData(
        parentEntity: DetailItemEntity,
        beans: List<CommunityPostDetailBean>
    ) {
        val list = convertReplyChildData(beans)
        val indexOf = this.data.indexOf(parentEntity)
        this.data.addAll(indexOf + 1, list)
        notifyItemRangeInserted(indexOf + 1, list.size)
    }

    /**
     * Collects the unbroken run of child rows (type ≥ 256) right after parentEntity, stopping at
     * the first other row. Rows are matched by equality; the list is empty if the parent is
     * missing or has no children.
     */
    fun getChildItem(parentEntity: DetailItemEntity): List<DetailItemEntity> {
        var isMatch = false //是否匹配到对应的父评论
        val iterator = data.iterator()
        val list = mutableListOf<DetailItemEntity>()
        while (iterator.hasNext()) {
            val temp = iterator.next()
            if (temp == parentEntity) {
                isMatch = true
                continue
            }
            if (!isMatch) {
                continue
            }
            if (temp.itemType shr 8 <= 0) {
                break
            }
            list.add(temp)
        }
        return list
    }

    /**
     * Same as the collapse path in the footer click: positions after the parent are freed for the
     * number of child rows found.
     */
    fun clearReplyChildData(parentEntity: DetailItemEntity) {
        val itemPosition = getItemPosition(parentEntity)
        val list = getChildItem(parentEntity)
        data.removeAll(list)
        notifyItemRangeRemoved(itemPosition + 1, list.size)
    }

    /**
     * Each child gives a head row followed by its content rows, with no footer, so the next head
     * or parent row ends the child block.
     */
    private fun convertReplyChildData(data: List<CommunityPostDetailBean>?): List<DetailItemEntity> {
        val list = mutableListOf<DetailItemEntity>()
        data?.forEach { child ->
            list.add(
                createEntity(
                    bean = child, itemType = ITEM_TYPE_REPLY_C_HEAD
                )
            )
            list.addAll(createContent(child, ITEM_TYPE_REPLY_C_CONTENT))
        }
        return list
    }


    /**
     * Splits content into rows: runs of other segments form one row, and each video (7) or video
     * card (8) gets its own row. Example: [text, image, video, text] gives [text, image], [video],
     * [text]. Null content gives no rows.
     */
    private fun createContent(
        bean: CommunityPostDetailBean,
        type: Int
    ): List<DetailItemEntity> {
        val list = mutableListOf<DetailItemEntity>()
        bean.content?.let { originList ->
            var tempList = mutableListOf<ContentX>()
            originList.forEach {
                // 视频类内容单独成项
                if (it.type == 7 || it.type == 8) {
                    if (tempList.isNotEmpty()) {
                        list.add(createEntity(bean, type, tempList))
                        tempList = mutableListOf()
                    }
                    list.add(createEntity(bean, type, listOf(it)))
                } else {
                    tempList.add(it)
                }
            }
            if (tempList.isNotEmpty()) {
                list.add(createEntity(bean, type, tempList))
            }
        }
        return list
    }

    /**
     * Wraps the bean through asEntity with its content slice; head and footer rows get null
     * contents.
     */
    private fun createEntity(
        bean: CommunityPostDetailBean,
        itemType: Int, contents: List<ContentX>? = null
    ) = DetailItemEntity(bean.asEntity(contents), itemType)

}
