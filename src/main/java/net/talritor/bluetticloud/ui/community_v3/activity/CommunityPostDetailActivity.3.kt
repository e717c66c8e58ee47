package net.talritor.bluetticloud.ui.community_v3.activity

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeForV3
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

/**
 * Detail screen for one community post, life or idea entry, filled in from a single detail
 * request.
 */
class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: CommunityV3PostLifeDetailActivityBinding

    private lateinit var postId: String

    private lateinit var postType: CommunityV3Constant.Type
    private lateinit var postUserId: String

    private var hyperlinkList:List<HyperLinkParam>? = null
    private var commentsNumber = 0
    private var commentLikes = 0
    private var isApproval = false
    private var isEndorse = false
    private var isOfficial = false
    private var isShelf = false
    private var isDelete = false
    private lateinit var bean: PostLifeDetailBean

    /**
     * Loads the detail for id and fills the whole screen from it; it also sets postId and
     * postUserId, which must be set before any of the click handlers read them.
     */
    private fun postLifeDetail(id: String) {
        communityV3ViewModel.postLifeDetail(id).observe(this) {
            if (it is ApiResult.Success) {
                // Refreshing is stopped on both success and error, so the spinner never stays on
                // after a reply.
                binding.swipeRefreshLayout.isRefreshing =false
                it.data?.let {data->

                    bean = it.data!!
                    // Each of these throws if the field is null, and the two counts also throw if
                    // their text is not a whole number.
                    postId = data.id!!
                    postUserId = data.authorId!!
                    commentsNumber = data.totalCommentCount?.toInt()!!
                    commentLikes = data.totalEndorseCount?.toInt()!!

                    // Follow is never shown in the Chinese locale; the focus branches below keep
                    // that rule.
                    if (BluettiUtils.isChinese()){
                        binding.tvFollow.isVisible = false
                    }

                    // Only "1" and "2" are matched; any other value, null included, is shown as an
                    // idea.
                    postType = if (data.type=="1") {
                        CommunityV3Constant.Type.POST
                    }else if (data.type=="2") {
                        CommunityV3Constant.Type.LIFE
                    } else {
                        CommunityV3Constant.Type.IDEA
                    }

                    when (postType){
                        CommunityV3Constant.Type.POST -> {
                            binding.toolBar.setTitle(getString(R.string.v3_community_post_details))
                            binding.tips1.text= getString(R.string.v3_community_post_tips_1)
                            binding.tips2.text= getString(R.string.v3_community_post_tips_2)
                            binding.ivLink.isVisible = false
                            binding.ivPic.isVisible = false
                            recommendPost(postId)
                        }
                        CommunityV3Constant.Type.LIFE -> {
                            binding.toolBar.setTitle(getString(R.string.v3_community_life_details))
                            binding.tips1.text= getString(R.string.v3_community_life_tips_1)
                            binding.tips2.text= getString(R.string.v3_community_life_tips_2)
                            binding.ivLink.isVisible = false
                            binding.ivPic.isVisible = false
                            recommendLife()
                        }
                        CommunityV3Constant.Type.IDEA -> {
                            binding.llVoteInfo.isVisible = true
                            binding.btnVote.isVisible = !BluettiUtils.isChinese()
                            binding.tvCheckResult.isVisible = !BluettiUtils.isChinese()
                            if (bean.communityVoteVO != null) {
                                // When a vote record exists, its isVote alone decides the button,
                                // replacing the locale rule set above; a null isVote throws here.
                                binding.btnVote.isVisible = !bean.communityVoteVO!!.isVote!!
                            }
                            recommendPost(postId)
                        }
                    }
                    // Runs for every type, not just ideas.
                    initVoteInfo(bean)

                    binding.ivUser.bluettiLoadAvatar(data.authorAvatar)
                    binding.ivUser.setOnClickListener(UserAvatarClickListener(this@CommunityPostDetailActivity,data))

                    val mediaId = bean.mediaId
                    // An empty media id is skipped as well as a null one.
                    if (mediaId != null && mediaId.isNotEmpty()){
                        getVideoPlayUrl(mediaId)
                    }

                    binding.tvUser.text = data.authorName ?: ""


                    binding.tvLike.text = data.totalEndorseCount
                    binding.tvComment.text = data.totalCommentCount
                    if (!data.publishTimestamp.isNullOrEmpty()){
                        binding.tvDate.text = getTimeForV3(
                            this@CommunityPostDetailActivity,
                            data.publishTimestamp
                        )
                    }


                    // Media type "2" is video; every other type hides the player.
                    if (bean.mediaType=="2"){
                        binding.rclVideo.visibility = View.VISIBLE
                        initVideoPlayer(bean.coverPhoto.toString(), bean.title!!)
                    } else {
                        binding.rclVideo.visibility = View.GONE
                    }

                    // Focus 1 shows the unselected follow button and 2 the selected one; 3 hides
                    // it and shows the review banner. Other values leave the button as it is.
                    when (data.focus) {
                        1 -> {
                            binding.tvFollow.isVisible = !BluettiUtils.isChinese()
                            binding.tvFollow.isSelected = false
                            binding.tvFollow.text = getString(R.string.community_v3_focus)
                            binding.tvFollow.setTextColor(getThemeAttr(R.attr.app_color_primary).data)
                            binding.tvFollow.background = getDrawable(R.drawable.shape_corner_stroke_primary)
                        }
                        2 -> {
                            binding.tvFollow.isVisible = !BluettiUtils.isChinese()
                            binding.tvFollow.isSelected = true
                            binding.tvFollow.text = getString(R.string.community_v3_focused)
                            binding.tvFollow.setTextColor(getThemeAttr(R.attr.app_textColor_secondary).data)
                            binding.tvFollow.background = getDrawable(R.drawable.shape_corner_stroke_gray)
                        }
                        3 -> {
                            binding.tvFollow.isVisible = false
                            // Status 0 shows the banner with the server's reason; status 2 hides
                            // the reason text; anything else hides the banner.
                            if (bean.approvalStatus==0){
                                binding.llCheck.visibility = View.VISIBLE
                                binding.tvReason.text = getString(R.string.v3_community_not_approved_text)
                                binding.tvCheckResultDesc.text = bean.reason
                                binding.ivCheckStatus.setImageResource(R.mipmap.icon_checked_status)
                                binding.llCheck.setBackgroundColor(Color.parseColor("#FF453A"))
                            }else if (bean.approvalStatus==2){
                                binding.llCheck.visibility = View.VISIBLE
                                binding.tvReason.text = getString(R.string.v3_community_reviewing_text)
                                binding.tvCheckResultDesc.isVisible = false
                                binding.ivCheckStatus.setImageResource(R.mipmap.icon_post_checking_status)
                                binding.llCheck.setBackgroundColor(Color.parseColor("#5F5F5F"))
                            } else {
                                binding.llCheck.visibility = View.GONE
                            }
                        }
                        else -> {

                        }
                    }

                    binding.tvFollow.setOnClickListener(FollowClickListener(this@CommunityPostDetailActivity,data) )

                    binding.tvTitle.text = data.title
                    // Source "1" content is text with optional links, shown natively and followed
                    // by its comments. Source "2" goes to the web view and loads no comments here.
                    if (data.source =="1"){ //原创

                        if (!data.hyperlinkList.isNullOrEmpty()){
                            binding.tvContent.text = CommonUtils.formatLinkText(
                                this@CommunityPostDetailActivity,
                                data.content!!,
                                true,
                                data.hyperlinkList
                            )
                        } else {
                            binding.tvContent.text = data.content
                        }
                        // Without this the clickable link spans from formatLinkText do not respond
                        // to taps.
                        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()


                        binding.clContent.isVisible = true
                        binding.webview.isVisible = false

                        firstClassComment(postId)

                    } else if (data.source == "2"){ //官方
                        // Official video posts keep the content block for the player but hide the
                        // picture pager and counter.
                        if (data.mediaType == "2"){
                            binding.clContent.isVisible = true
                            binding.viewpager.isVisible = false
                            binding.tvImgCount.isVisible = false
                        } else {
                            binding.clContent.isVisible = false
                        }
                        loadWebView(data.content!!)
                    }

                    // These flags are true on the string values shown, so "0" means endorsed and
                    // "0" means shelf-flagged.
                    isEndorse = data.likeFlag == "0"
                    isShelf = data.shelf =="0"
                    isDelete = data.deleteFlag=="1"
                    // True for approval status 0 or 2, except when focus is 3; that case shows its
                    // own review banner below.
                    isApproval = (data.approvalStatus == 2 || data.approvalStatus == 0) && data.focus != 3
                    isOfficial = data.source=="2"


                    binding.tvLike.isSelected = isEndorse
                    // Each label gets one leading "#" and a trailing space, e.g. ["solar",
                    // "#camping"] gives "#solar #camping ".
                    var tags = ""
                    data.labelNames?.forEach {
                        tags += if (!it.startsWith("#")) {
                            "#$it "
                        } else {
                            "$it "
                        }
                    }
                    binding.tvTags.text = tags

                    // Null or empty labelNames leave the text empty, which hides the row.
                    binding.tvTags.isVisible = binding.tvTags.text.isNotEmpty()

                    binding.toolBar.rightView.isVisible = !BluettiUtils.isChinese()

                    // When shelf is "0", other users lose the top bar, and only the author gets
                    // the reason click.
                    binding.ivReason.apply {
                        isVisible = data.shelf=="0"
                        if (visibility==View.VISIBLE){
                            if (data.authorId != BluettiUtils.getUserId()){
                                binding.clTop.isVisible = false
                            } else {
                                setOnClickListener(ReasonClickListener(this@CommunityPostDetailActivity,data))
                            }
                        }
                    }


                    binding.ivLink.setOnClickListener(LinkClickListener(this@CommunityPostDetailActivity))
                    binding.ivPic.setOnClickListener(PicClickListener(this@CommunityPostDetailActivity))
                    binding.ivClose.setOnClickListener(CloseClickListener(this@CommunityPostDetailActivity))
                    binding.tvSend.setOnClickListener(SendClickListener(this@CommunityPostDetailActivity))

                    if (data.picURLList != null && data.picURLList!!.isNotEmpty()) {
                        // The counter starts at the first page, e.g. three pictures give "1/3".
                        binding.tvImgCount.text = "1/${data.picURLList!!.size}"
                        binding.viewpager.adapter = PicAdapter(R.layout.item_image).apply {
                            addData(data.picURLList!!)
                            setOnItemClickListener(PicItemClickListener(this@CommunityPostDetailActivity,data))
                        }
                        binding.viewpager.registerOnPageChangeCallback(PicPageChangeCallback(this@CommunityPostDetailActivity,data))
                    } else {    //没有图片的时候，不显示viewpager和展示计数
                        binding.viewpager.isVisible = false
                        binding.tvImgCount.isVisible = false
                    }

                    binding.rvPost.isVisible = false

                    // rvPost was just hidden, so this is always hidden here too.
                    binding.moreExcitement.isVisible = binding.rvPost.isVisible

                    // Shows the empty state instead of the post when it is off the shelf for
                    // anyone but its author, deleted, or under approval as above.
                    if ((isShelf && data.authorId != BluettiUtils.getUserId()) || isDelete||isApproval) {
                        binding.clBottom.isVisible = false
                        binding.clTop.isVisible = false
                        binding.clEmpty.isVisible = true
                    }

                }
            }else if (it is ApiResult.Error){
                binding.swipeRefreshLayout.isRefreshing =false
                XToastUtils.showError(this, it.exception.msg.toString())
            }
        }
    }
}
