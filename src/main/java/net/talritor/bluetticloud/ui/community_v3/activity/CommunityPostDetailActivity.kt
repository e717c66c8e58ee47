/*
 * Shows one community post of type POST, LIFE or IDEA with its text or HTML body, images, video,
 * vote and comments, and handles liking, following, voting, commenting, reporting, editing and
 * deleting. initData starts postLifeDetail, whose success callback fills the shared fields: bean,
 * postId, postType and the isShelf, isDelete, isApproval and isEndorse flags. Later actions read
 * those fields. That callback also starts the recommendation, vote, video and first-level comment
 * loads. Every server call returns LiveData of ApiResult observed with this activity as owner, so
 * results update views straight from the observer. Like changes made here are handed back to the
 * starting screen through setResult.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.DictionaryName
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeForV3
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityVoteOptionAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3PostLifeDetailMoreDialog
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3ReportDialog
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3SecondClassCommentDialog
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.Logg
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.VideoCompleteView
import net.talritor.bluetticloud.widget.VideoControlView
import net.talritor.bluetticloud.widget.VideoErrorView
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.GestureView

/**
 * Also acts as the click listener for the like counter and the toolbar's right view; onClick tells
 * them apart by view id.
 */
class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    /**
     * The binding is created in initView and read by nearly every method, so nothing that touches
     * views may run before initView.
     */
    internal lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    private val viewModel by viewModel<CommonViewModel>()
    internal val communityV3ViewModel by viewModel<CommunityV3ViewModel>()
    /**
     * Set in postLifeDetail. It is true when approvalStatus is 0 or 2 and focus is not 3. While
     * true, likes and comment deletion are refused and the post shows the empty state.
     */
    internal var isApproval = false

    //是否已被删除
    internal var isDelete = false

    //是否被加精
    internal var isEndorse = false

    //是否是官方
    internal var isOfficial = false

    //是否上架
    internal var isShelf = false

    /**
     * Taken from totalCommentCount when the post loads. It is passed unchanged in each DetailBean
     * that addUpdateData returns to the caller.
     */
    internal var commentsNumber = 0

    /**
     * Taken from totalEndorseCount when the post loads. The visible like count itself is kept in
     * the tvLike text, not here.
     */
    internal  var commentLikes = 0

    /**
     * The three constants match the extra keys that goForId writes, though the code in this class
     * reads the keys as literals.
     */
    companion object {
        const val COMMENTID = "commentId"
        const val POSTID = "postId"
        const val SECONDCOMMENTID = "secondCommentId"
        
        /**
         * 跳转
         */
        fun go(context: Activity, id: String) {
            // Only the post id is sent, so the detail screen opens at the top with no comment to
            // jump to. The result comes back under REQUEST_CODE_DETAIL.
            context.startActivityForResult(Intent(context, CommunityPostDetailActivity::class.java).putExtra("postId", id), CommunityV3Constant.REQUEST_CODE_DETAIL)
        }

        /**
         * 跳转
         */
        fun go(context: Fragment, id: String) {
            context.startActivityForResult(Intent(context.requireContext(), CommunityPostDetailActivity::class.java).putExtra("postId", id), CommunityV3Constant.REQUEST_CODE_DETAIL)
        }

        /**
         * 跳转
         * @param postId 帖子id
         * @param commentId 评论id
         * @param secondCommentId 二级评论id
         */
        fun goForId(context: Activity, postId: String = "", commentId: String = "", secondCommentId: String = "") {
            // An empty commentId skips the comment jump in firstClassComment. An empty
            // secondCommentId skips opening the reply dialog.
            context.startActivityForResult(Intent(context, CommunityPostDetailActivity::class.java)
                    .putExtra("postId", postId)
                    .putExtra("commentId", commentId)
                    .putExtra("secondCommentId", secondCommentId), CommunityV3Constant.REQUEST_CODE_DETAIL)
            Logg.show("$postId $commentId $secondCommentId")
        }
    }

    /**
     * Built again on every firstClassComment success. The scroll listener must not touch it before
     * the first comment response has arrived.
     */
    internal lateinit var commentAdapter: CommentAdapter

    /**
     * Mirrors the options shown in the vote adapter. It is cleared and refilled from the server
     * both on load and after a successful vote.
     */
    private var voteOptionList = mutableListOf<DetailVoteOption>()
    internal var voteOptionAdapter: CommunityVoteOptionAdapter? = null
    /**
     * Option ids sent by createVote. A pull-to-refresh clears them so that selections from before
     * the reload are not submitted.
     */
    internal var selectOptions = mutableListOf<String>()

    /**
     * The last loaded post. It is assigned before use in postLifeDetail, and the toolbar menu,
     * vote reward and copy action read it later.
     */
    internal lateinit var bean: PostLifeDetailBean
    internal var postId = ""
    private var postUserId  = ""
    /**
     * Page number used for first-level and second-level comment requests.
     */
    private var pageNo = 1
    /**
     * Chosen from the type string in postLifeDetail. It picks titles, recommendation source,
     * endorse type, report type and delete wording.
     */
    private var postType: CommunityV3Constant.Type = CommunityV3Constant.Type.POST
    /**
     * Holds at most one DetailBean per postId. addUpdateData replaces an existing entry rather
     * than adding a duplicate.
     */
    private var updateDataList = mutableListOf<DetailBean>()

    // CSS template injected into the web content: background color, font size, text color
    private val js = "var style = document.createElement('style'); " +
            "style.innerHTML = '*{margin: 5px;padding: 0;box-sizing: border-box;}body {background-color:%s;margin: 0 15px;font-size: %spx;line-height: 20px;word-break: break-word;color:%s}img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}'; " +
            "document.getElementsByTagName('head')[0].appendChild(style);"
    /**
     * Reused by every comment call. It is cleared at the start of comment and again after a
     * successful post.
     */
    private var hyperlinkList = mutableListOf<HyperLinkParam>()

    /**
     * Media attached to the comment being written. It is emptied after a comment is posted.
     */
    internal var commentMediaList = mutableListOf<BluettiMedia>()

    // 一级评论 用于监听滑动加载评论
    internal var firstCommentList = mutableListOf<HomePostCommentVO>()
    /**
     * Count of 30-item pages already moved into the adapter. The scroll listener increments it.
     */
    private var firstCommentPage = 1
    /**
     * Once true, further scrolls to the end add nothing. firstClassComment resets it to false on
     * every successful load.
     */
    private var isLastFirstCommentPage = false
    private val userGuideViewModel by viewModel<UserGuideViewModel>()
    /**
     * Text of the vote's "other" input box. The vote adapter keeps it updated and createVote sends
     * it.
     */
    private var otherContent = ""
    /**
     * Read by the vote button's required-other check. Each entry's isOtherSelected and otherFlag
     * decide whether otherContent must be filled.
     */
    internal var tempVoteOptionList = mutableListOf<DetailVoteOption>()
    /**
     * Holds the parent comment followed by its replies, for the second-level dialog.
     */
    private var secondCommentList = mutableListOf<HomePostCommentVO>()

    /**
     * Sets the layout, click listeners, pull-to-refresh and the scroll-driven paging of
     * first-level comments. Data loading is left to initData.
     */
    override fun initView() {
        super.initView()

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the bottom comment bar
        // stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = CommunityV3PostLifeDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLike.setOnClickListener(this)
        binding.toolBar.rightView.setOnClickListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // A refresh reloads the whole post through initData. Cleared selections keep old vote
        // choices from being sent after the options are redrawn.
        binding.swipeRefreshLayout.setOnRefreshListener {
            selectOptions.clear()
            initData()
        }
        // When BluettiUtils.isChinese() is true, the comment input bar is hidden from the start.
        // The same check turns off follow, like, comment and report elsewhere in this class.
        binding.clBottom.isGone = BluettiUtils.isChinese()

        // The comment list sits inside this NestedScrollView, so the end of the list is detected
        // from the scroll view's scroll events.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 监听滑动到底部, 只监听第一级评论
            if (isCommentListLastItemVisible() && !isLastFirstCommentPage) {
                // The old page number is compared before the increment. Example with 75 comments:
                // scroll one sees 30 > 75 is false and adds items 30 to 59. Scroll two sees 60 >
                // 75 is false and adds items 60 to 74. Scroll three sees 90 > 75 is true, marks
                // the last page and inserts an empty range.
                if (firstCommentPage++ * 30 > firstCommentList.size) {
                    isLastFirstCommentPage = true
                }
                // subList starts at the current adapter size, so each step appends only items not
                // shown yet. Its end is capped at firstCommentList.size to stay in bounds.
                val insertStart = commentAdapter.data.size
                commentAdapter.data.addAll(
                    commentAdapter.data.size,
                    firstCommentList.subList(
                        commentAdapter.data.size,
                        min(firstCommentPage * 30, firstCommentList.size)
                    )
                )
                // Adapter positions include header rows, so the inserted range is shifted by
                // headerLayoutCount to notify the right rows.
                commentAdapter.notifyItemRangeInserted(
                    insertStart + commentAdapter.headerLayoutCount,
                    commentAdapter.data.size - insertStart
                )
            }
        })
    }

    /**
     * Returns true only when the layout manager's last visible position is the adapter's final
     * item and some part of that item's view is visible on screen. A missing view gives false.
     */
    private fun isCommentListLastItemVisible(): Boolean {
        val layoutManager = binding.rvComment.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemCount: Int = layoutManager.getItemCount()
        if (lastVisibleItemPosition == itemCount - 1) {
            val rect = Rect()
            binding.scrollView.getHitRect(rect)
            val childAt = layoutManager.findViewByPosition(lastVisibleItemPosition)
            // getLocalVisibleRect overwrites rect with the visible part of the child, so the
            // result depends only on that child's visibility.
            return childAt?.getLocalVisibleRect(rect) ?: false
        }
        return false
    }

    /**
     * Builds the video controller with completion, error, cover and title, and gesture components
     * in that order. Autoplay is replaced by tap-to-play and the small-window mode is off. The
     * play URL itself is set later by getVideoPlayUrl.
     */
    private fun initVideoPlayer(coverPath: String, title: String) {
        val controller = StandardVideoController(this)
        controller.setEnableOrientation(true)
        controller.addControlComponent(VideoCompleteView(this))
        controller.addControlComponent(VideoErrorView(this))
        val videoControlView = VideoControlView(this)
        // coverPath is an id that EnvManager.getUrlForId turns into a loadable URL for the cover
        // image.
        videoControlView.setVideoCover(EnvManager.getUrlForId(coverPath))
        videoControlView.setVideoTitle(title)
        videoControlView.setVideoClickToPlay()
        videoControlView.enableSmallWindow(false)
        controller.addControlComponent(videoControlView)
        controller.addControlComponent(GestureView(this))
        binding.player.setVideoController(controller)
    }

    /**
     * Called once when the screen starts and again on each pull-to-refresh. The refresh spinner is
     * turned on here, and postLifeDetail turns it off on success or error.
     */
    override fun initData() {
        binding.swipeRefreshLayout.isRefreshing = true
        // The post id comes from the starting intent. If the extra is absent, the literal text
        // "null" is requested.
        postLifeDetail(intent.getStringExtra("postId")?.toString() ?: "null")
        // Images picked for a second-level comment arrive on this bus key and are stored in
        // commentPics. comment() checks commentPics to decide whether an empty text is allowed.
        LiveEventBus.get(
            "key_community_second_comment_by_picture",
            MutableList::class.java
        ).observe(this) {
            communityV3ViewModel.commentPics.postValue(it as MutableList<BluettiMedia>)
        }
        // After the post is edited from the toolbar's edit action, a true value on this key closes
        // the detail screen.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java).observe(this) {
            if (it) finish()
        }
    }

    internal lateinit var secondCommentDialog: CommunityV3SecondClassCommentDialog

    /**
     * Loads posts related to a POST or IDEA and shows them as a two-column grid under the "more"
     * header. An empty or failed result leaves the section as postLifeDetail hid it.
     */
    private fun recommendPost(postId: String) {
        communityV3ViewModel.postRecommendedList(postId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val recommendBean: List<PostLifeRecommendBean>? =
                        it.data
                    if (!recommendBean.isNullOrEmpty()) {
                        binding.moreExcitement.isVisible = true
                        binding.rvPost.isVisible = true
                        // The only decoration on this list is the grid spacing added below.
                        // Removing the old one first keeps repeated loads from stacking the 16dp
                        // gaps.
                        if (binding.rvPost.itemDecorationCount > 0) {
                            binding.rvPost.removeItemDecorationAt(0)
                        }
                        binding.rvPost.layoutManager = GridLayoutManager(this, 2)
                        binding.rvPost.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                dp2px(16f),
                                true
                            )
                        )
                        // Tapping a recommended post opens another detail screen for its id,
                        // started for a result from this activity.
                        binding.rvPost.adapter = MorePostAdapter().apply {
                            addData(recommendBean)
                            setOnItemClickListener { _, _, position ->
                                go(this@CommunityPostDetailActivity, recommendBean[position].id)
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    it.exception.msg.toString()
                }
            }
        }
    }

    /**
     * Records the latest like state of a post and resends the whole list as the activity result
     * under "detail_data". The screen that started this one can then update its list items. Liking
     * the same post twice replaces its entry rather than duplicating it.
     */
    internal fun addUpdateData(detailBean: DetailBean) {
        val isAdd = updateDataList.indexOfFirst {
            it.postId == detailBean.postId
        }
        if (isAdd != -1) {
            updateDataList[updateDataList.indexOfFirst {
                it.postId == detailBean.postId
            }] = detailBean
        } else {
            updateDataList.add(detailBean)
        }
        // setResult keeps only the latest call, so each like change sends the full list of changed
        // posts, not just the newest one.
        setResult(
            RESULT_OK,
            Intent().putParcelableArrayListExtra(
                "detail_data",
                updateDataList as ArrayList<DetailBean>
            )
        )
    }

    /**
     * Same grid as recommendPost, but with life recommendations. Taps on the avatar, like button
     * or card root go to RecommendLifeClickListener together with the adapter and its data list.
     */
    private fun recommendLife() {
        communityV3ViewModel.lifeRecommendedList(postId).observe(this) { result: ApiResult<List<PostLifeRecommendBean>> ->
            when (result) {
                is ApiResult.Success -> {
                    val items = result.data
                    if (!items.isNullOrEmpty()) {
                        binding.moreExcitement.visibility = View.VISIBLE
                        binding.rvPost.visibility = View.VISIBLE
                        if (binding.rvPost.itemDecorationCount > 0) {
                            binding.rvPost.removeItemDecorationAt(0)
                        }
                        binding.rvPost.addItemDecoration(
                            GridSpacingItemDecoration(2, dp2px(16f), true)
                        )
                        // With no item animator, a changed item, such as a like toggled on a card,
                        // redraws in place without the default change animation.
                        binding.rvPost.itemAnimator = null
                        binding.rvPost.layoutManager = GridLayoutManager(this, 2)
                        binding.rvPost.adapter = MoreLifeAdapter().apply {
                            this@apply.setList(items)
                            addChildClickViewIds(R.id.iv_user)
                            addChildClickViewIds(R.id.tv_like)
                            addChildClickViewIds(R.id.cl_root)
                            // The listener gets the adapter and its data list, so it can update
                            // the tapped item.
                            setOnItemChildClickListener(RecommendLifeClickListener(this@CommunityPostDetailActivity, this, this.data))
                        }
                    }
                }
                is ApiResult.Error -> {
                    result.exception.msg.toString()
                }
                else -> {}
            }
        }
    }

    /**
     * 关注 or 取消关注
     */
    fun attentionOrNot(targetId: String, attention: Boolean) {
        // Follow and unfollow are not sent when isChinese() is true. The follow button is hidden
        // in that case too.
        if (BluettiUtils.isChinese()) return
        communityV3ViewModel.attention(attention, targetId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    binding.tvFollow.isSelected = attention
                    binding.tvFollow.text =
                        getString(if (attention) R.string.community_v3_focused else R.string.community_v3_focus)
                    binding.tvFollow.setTextColor(
                        getThemeAttr(
                            if (attention) R.attr.app_textColor_secondary else R.attr.app_color_primary
                        ).data
                    )
                    binding.tvFollow.background = getDrawable(
                        if (attention) R.drawable.shape_corner_stroke_gray else R.drawable.shape_corner_stroke_primary
                    )
                    // The follow toast is shown only when following. Unfollowing just updates the
                    // button.
                    if (attention){
                        XToastUtils.show(this,getString(R.string.v3_community_followed1))
                    }
                }
                is ApiResult.Error -> {
                    val message = it.exception.msg.toString()
                    XToastUtils.showError(this, message)
                }
                else -> {}
            }
        }
    }

    /**
     * Loads the post and fills every part of the screen from it. The order matters: the shared
     * fields and postType are set first, then the type-specific section and vote block, then
     * media, follow state, body, flags, tags and the blocked-post empty state. The first-level
     * comments load from here for source "1" and from the WebView callback for source "2". For any
     * other source, no comments are requested.
     */
    private fun postLifeDetail(id: String) {
        communityV3ViewModel.postLifeDetail(id).observe(this) {
            if (it is ApiResult.Success) {
                binding.swipeRefreshLayout.isRefreshing =false
                it.data?.let {data->

                    bean = it.data!!
                    postId = data.id!!
                    postUserId = data.authorId!!
                    // The counts arrive as strings and are parsed to Int here. The like counter
                    // text is also taken from these strings.
                    commentsNumber = data.totalCommentCount?.toInt()!!
                    commentLikes = data.totalEndorseCount?.toInt()!!

                    if (BluettiUtils.isChinese()){
                        binding.tvFollow.isVisible = false
                    }

                    // Type "1" maps to POST and "2" to LIFE. Every other value, including null,
                    // maps to IDEA.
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
                            // Only an IDEA shows the vote area by default. For other types,
                            // initVoteInfo can still show or hide it based on communityVoteVO and
                            // openVote.
                            binding.llVoteInfo.isVisible = true
                            binding.btnVote.isVisible = !BluettiUtils.isChinese()
                            binding.tvCheckResult.isVisible = !BluettiUtils.isChinese()
                            // If the user has already voted, the vote button is hidden.
                            // initVoteInfo applies the same rule again.
                            if (bean.communityVoteVO != null) {
                                binding.btnVote.isVisible = !bean.communityVoteVO!!.isVote!!
                            }
                            recommendPost(postId)
                        }
                    }
                    // Runs for every post type. It hides the vote block by itself when the post
                    // has no vote or no openVote value.
                    initVoteInfo(bean)

                    binding.ivUser.bluettiLoadAvatar(data.authorAvatar)
                    binding.ivUser.setOnClickListener(AuthorProfileClickListener(this@CommunityPostDetailActivity,data))

                    // A non-empty mediaId starts the request for the video's play URL. The player
                    // is only shown when mediaType is "2".
                    val mediaId = bean.mediaId
                    if (mediaId != null && mediaId.isNotEmpty()){
                        getVideoPlayUrl(mediaId)
                    }

                    binding.tvUser.text = data.authorName ?: ""


                    binding.tvLike.text = data.totalEndorseCount
                    binding.tvComment.text = data.totalCommentCount
                    if (!data.publishTimestamp.isNullOrEmpty()){
                        binding.tvDate.text = getTimeForV3(
                            data.publishTimestamp
                        )
                    }


                    // mediaType "2" shows the video area and sets up its controller with the cover
                    // photo and title. Any other value hides the video area.
                    if (bean.mediaType=="2"){
                        binding.rclVideo.visibility = View.VISIBLE
                        initVideoPlayer(bean.coverPhoto.toString(), bean.title!!)
                    } else {
                        binding.rclVideo.visibility = View.GONE
                    }

                    // focus 1 draws the follow button unselected, and 2 draws it as already
                    // followed. For 3, the follow button is hidden and the review banner is chosen
                    // from approvalStatus instead.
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
                        // approvalStatus 0 shows the not-approved banner with the server's reason.
                        // A status of 2 shows the reviewing banner without a reason. Any other
                        // status hides the banner.
                        3 -> {
                            binding.tvFollow.isVisible = false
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

                    // The follow click handler gets this load's data object, so it is set again on
                    // every reload.
                    binding.tvFollow.setOnClickListener(AttentionClickListener(this@CommunityPostDetailActivity,data) )

                    binding.tvTitle.text = data.title
                    if (data.source =="1"){ //原创

                        // When hyperlinkList has entries, formatLinkText turns the marked ranges
                        // into clickable spans. Otherwise the content is shown as plain text.
                        // LinkMovementMethod makes the spans respond to taps.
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
                        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()


                        binding.clContent.isVisible = true
                        binding.webview.isVisible = false

                        // Comments for original posts load right away. Official posts wait for the
                        // WebView to finish styling the page.
                        firstClassComment(postId)

                    } else if (data.source == "2"){ //官方
                        // Official posts render their body in the WebView. clContent stays visible
                        // only for video posts, with the image pager and counter hidden.
                        if (data.mediaType == "2"){
                            binding.clContent.isVisible = true
                            binding.viewpager.isVisible = false
                            binding.tvImgCount.isVisible = false
                        } else {
                            binding.clContent.isVisible = false
                        }
                        // The content is loaded as an HTML document. loadWebView then injects the
                        // theme CSS and triggers the comment load.
                        loadWebView(data.content!!)
                    }

                    // likeFlag "0" means the user already likes the post, shelf "0" sets isShelf,
                    // and deleteFlag "1" sets isDelete.
                    isEndorse = data.likeFlag == "0"
                    isShelf = data.shelf =="0"
                    isDelete = data.deleteFlag=="1"
                    // The focus check keeps a post with focus 3 from being blocked by its own
                    // review status. That post shows the review banner from the focus branch
                    // instead of the empty state.
                    isApproval = (data.approvalStatus == 2 || data.approvalStatus == 0) && data.focus != 3
                    isOfficial = data.source=="2"


                    binding.tvLike.isSelected = isEndorse
                    // Each label gets a leading "#" unless it already has one, plus a trailing
                    // space. Example: ["solar", "#camp"] becomes "#solar #camp ". No labels leaves
                    // the text empty, and the view is hidden.
                    var tags = ""
                    data.labelNames?.forEach {
                        tags += if (!it.startsWith("#")) {
                            "#$it "
                        } else {
                            "$it "
                        }
                    }
                    binding.tvTags.text = tags

                    binding.tvTags.isVisible = binding.tvTags.text.isNotEmpty()

                    binding.toolBar.rightView.isVisible = !BluettiUtils.isChinese()

                    // When shelf is "0", the reason icon appears. Other users' copies also lose
                    // the top area. The author gets a click that shows why the post was taken
                    // down.
                    binding.ivReason.apply {
                        isVisible = data.shelf=="0"
                        if (visibility==View.VISIBLE){
                            if (data.authorId != BluettiUtils.getUserId()){
                                binding.clTop.isVisible = false
                            } else {
                                setOnClickListener(UnShelfReasonClickListener(this@CommunityPostDetailActivity,data))
                            }
                        }
                    }


                    binding.ivLink.setOnClickListener(InsertLinkClickListener(this@CommunityPostDetailActivity))
                    binding.ivPic.setOnClickListener(PictureSelectClickListener(this@CommunityPostDetailActivity))
                    binding.ivClose.setOnClickListener(ClearPicClickListener(this@CommunityPostDetailActivity))
                    binding.tvSend.setOnClickListener(CommentClickListener(this@CommunityPostDetailActivity))

                    // The counter starts at "1/N" for N pictures. ImagePageChangeCallback follows
                    // page changes, and the image click listener receives the same data.
                    if (data.picURLList != null && data.picURLList!!.isNotEmpty()) {
                        binding.tvImgCount.text = "1/${data.picURLList!!.size}"
                        binding.viewpager.adapter = PostImageAdapter(R.layout.item_image).apply {
                            addData(data.picURLList!!)
                            setOnItemClickListener(ImageItemClickListener(this@CommunityPostDetailActivity,data))
                        }
                        binding.viewpager.registerOnPageChangeCallback(ImagePageChangeCallback(this@CommunityPostDetailActivity,data))
                    } else {    //没有图片的时候，不显示viewpager和展示计数
                        binding.viewpager.isVisible = false
                        binding.tvImgCount.isVisible = false
                    }

                    // Recommendations are hidden on every load. The recommendation observers make
                    // them visible again when a non-empty list arrives.
                    binding.rvPost.isVisible = false

                    binding.moreExcitement.isVisible = binding.rvPost.isVisible

                    // A taken-down post viewed by someone other than its author, a deleted post or
                    // a blocked pending post hides both the top and bottom bars and shows the
                    // empty placeholder.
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

    /**
     * Fills the vote block from the post. It sets the title, reward tag, single or multiple choice
     * text, closed, not-started or open state, option list, selection listeners and vote button.
     * The vote button starts disabled and is enabled elsewhere once an option is chosen.
     */
    private fun initVoteInfo(model: PostLifeDetailBean) {
        val voteInfo = model.communityVoteVO
        // Posts without a vote object or without an openVote value hide the whole vote area and
        // skip the rest.
        if (voteInfo == null || model.openVote == null) {
            binding.llVoteInfo.visibility = View.GONE
            return
        }
        binding.btnVote.isEnabled = false
        binding.tvVoteTitle.text = voteInfo.content ?: ""
        if (model.rewardsPointsFlag == true) {
            binding.ivVoteTag.setImageResource(R.mipmap.icon_has_reward_vote)
        } else {
            binding.ivVoteTag.setImageResource(R.mipmap.icon_community_vote_selected)
        }
        // voteType 0 is single choice. Any other value is multiple choice, with "most N" added
        // when maxOptionsNum is set. Example: maxOptionsNum 3 gives the multiple-choice text
        // followed by "(" + the "most 3" text + ")".
        if (model.voteType?.toInt() == 0) {
            //单选
            binding.tvVoteType.text = getString(R.string.v3_community_single_choice_text)
        } else {
            // maxOptionsNum is shown in the choice text here. VoteOptionSelectWithLimitAction is
            // also given the model.
            if (model.maxOptionsNum != null) {
                binding.tvVoteType.text =
                    getString(R.string.v3_community_multiple_choice_text) + "(" + getString(
                        R.string.v3_community_most_select_text,
                        model.maxOptionsNum.toString()
                    ) + ")"
            } else {
                binding.tvVoteType.text = getString(R.string.v3_community_multiple_choice_text)
            }
        }

        // If the user has already voted, the button is hidden. The closed and open branches below
        // may change this again.
        binding.btnVote.visibility =
            if (voteInfo.isVote!!) View.GONE else View.VISIBLE
        binding.rvOptions.adapter =
            CommunityVoteOptionAdapter(
                model.voteType!!.toInt()
            ).also { voteOptionAdapter = it }
        binding.rvOptions.layoutManager = LinearLayoutManager(this)

        //判断投票是否关闭
        if (voteInfo.voteClose == true) {
            //如果投票结束了,投票按钮等消失
            binding.btnVote.visibility = View.GONE
            binding.tvCheckResult.visibility = View.GONE
            //如果投票结束了，则直接显示"投票已结束"的文本提示
            binding.tvVoteTimeText.visibility = View.VISIBLE
            // On a closed vote, the "voted" text appears only to users who voted. The end-time
            // field then shows the "vote has ended" text in place of a date.
            if (voteInfo.isVote!!) {
                binding.tvVoteTimeText.text = getString(R.string.v3_community_voted_text)
            } else {
                binding.tvVoteTimeText.visibility = View.GONE
            }
            binding.tvVoteEndTime.text = getString(R.string.v3_community_vote_has_ended_text)
        } else {
            //如果投票没结束
            if (model.voteStartFlag == false) {
                //投票没开始
                binding.tvVoteTimeText.visibility = View.VISIBLE
                binding.tvVoteTimeText.text = getString(R.string.v3_community_voting_time_text)
                binding.tvCheckResult.text =
                    getString(R.string.v3_community_vote_not_start_text)
                showVoteBottomEndTime(model)

            } else {
                binding.tvVoteTimeText.visibility = View.GONE
                if (voteInfo.isVote!!) {
                    //如果这个人投票了
                    binding.tvCheckResult.visibility = View.GONE
                    binding.tvVoteTimeText.visibility = View.VISIBLE
                    binding.tvVoteTimeText.text = getString(R.string.v3_community_voted_text)
                    showVoteBottomEndTime(model)
                } else {
                    binding.tvVoteTimeText.visibility = View.GONE
                    binding.tvCheckResult.visibility = View.VISIBLE

                    // Any value other than 1 uses the "shown after the result" text. 1 uses the
                    // "shown after voting" text.
                    if (model.resultPresentationType != 1) {
                        //如果是 开放投票结果
                        binding.tvCheckResult.text =
                            getString(R.string.v3_community_show_after_result_text)

                    } else {
                        //在投票后显示
                        binding.tvCheckResult.text =
                            getString(R.string.v3_community_show_after_vote_text)
                    }
                    showVoteBottomEndTime(model)
                }
            }
        }


        //单选时记录选中的选项，有选中时才可投票
        voteOptionAdapter?.onItemSingleSelectedListener = VoteOptionSelectAction(model, this, binding)

        //多选时记录选中的选项，有选中时才可投票
        voteOptionAdapter?.onItemMultiSelectedListener = VoteOptionSelectWithLimitAction(binding, model, this)
        //其他输入框内容变化时
        voteOptionAdapter?.onOtherInputChangedListener = {
            otherContent = it
        }

        // Tapping an "other" option opens a screen listing the free-text answers. It passes the
        // vote id, the post id and that option's proportion.
        voteOptionAdapter?.onOtherClickListener = { otherVodeId, otherProportion ->
            //点击选项为其他的时候，会回调
            val intent: Intent = Intent(this, VoteOtherContentActivity::class.java)
            intent.putExtra("voteId", otherVodeId)
            intent.putExtra("postId", model.id)
            intent.putExtra("proportion", otherProportion)
            startActivity(intent)
        }

        //我的投票按钮点击
        binding.btnVote.setOnClickListener {
            // Taps less than 500 ms apart are dropped, so one vote is not sent twice.
            if (net.talritor.lib_base.utils.CommonUtils.isFastClicked(500L)) {
                return@setOnClickListener
            }
            //1、判断其他输入框是否必填
            if (model.otherRequiredStatus?.toInt() == 1) {
                // When "other" text is required, any selected option with otherFlag 1 needs a
                // non-empty otherContent. Otherwise the vote stops with an error toast.
                for (vo in tempVoteOptionList) {
                    if (vo.isOtherSelected && vo.otherFlag?.toInt() == 1) {
                        //如果选中的其中有一项是"其他"，则跟输入框的内容进行比对
                        if (otherContent.isNullOrEmpty()) {
                            XToastUtils.showError(this, getString(R.string.v3_community_enter_option_content_text))
                            return@setOnClickListener
                        }
                    }
                }
            }
            // The button is disabled before the request, so it cannot be pressed again while the
            // vote is being sent.
            binding.btnVote.isEnabled = false
            createVote(model)
        }


        //更新投票选项
        voteOptionList.clear()
        // Options come straight from the server, so counts and percentages match the last load.
        voteOptionList.addAll(voteInfo.options)
        voteOptionAdapter?.setList(voteOptionList)

        // A closed vote always gets true as the first showPercent argument. An open one passes
        // whether the user voted, whether they are the author, and whether resultPresentationType
        // is 0.
        if (voteInfo.voteClose!!) {
            voteOptionAdapter?.showPercent(true,model.authorId == BluettiUtils.getUserId())
        } else {
            voteOptionAdapter?.showPercent(
                voteInfo.isVote!!,
                model.authorId == BluettiUtils.getUserId(),
                model.resultPresentationType == 0
            )
        }
    }

    /**
     * Sets the end-time line under the vote. voteTimeType 0 shows a "start ~ end" range before the
     * vote starts and "end time : date" after. Any other type shows nothing when validDays is 0,
     * and otherwise shows "end time : date" in both states. The voteStartFlag check therefore only
     * changes the output for type 0.
     */
    private fun showVoteBottomEndTime(model: PostLifeDetailBean) {
        if (model.voteStartFlag == false) {
            //如果投票还没开始的话
            //投票时间类型 0 固定时间 1是动态时间
            if (model.voteTimeType?.toInt() == 0) {
                //固定时间显示 时间区域
                binding.tvVoteEndTime.visibility = View.VISIBLE
                binding.tvVoteEndTime.text =
                    CommonUtils.formatDateTime(model.voteStartTime.toString()) + " ~ " + CommonUtils.formatDateTime(
                        model.voteEndTime.toString())
            } else {
                //如果是动态时间的话
                //如果天数不等于0的话,则显示时间区域，天数等于0的话，则不显示时间
                if (model.validDays == 0) {
                    //不显示时间
                    binding.tvVoteEndTime.visibility = View.GONE
                } else {
                    //显示时间区域
                    binding.tvVoteEndTime.visibility = View.VISIBLE
                    binding.tvVoteEndTime.text = getString(R.string.v3_community_end_time_text) + " : " + CommonUtils.formatDateTime(model.voteEndTime.toString())
                }
            }
        } else {
            //如果投票是开始了的,则根据不同的投票时间类型
            if (model.voteTimeType?.toInt() == 0) {
                //固定时间显示 时间区域
                binding.tvVoteEndTime.visibility = View.VISIBLE
                // After the start, a fixed-time vote shows only its end time.
                binding.tvVoteEndTime.text = getString(R.string.v3_community_end_time_text) + " : " + CommonUtils.formatDateTime(model.voteEndTime.toString())
            } else {
                //如果是动态时间的话
                //如果天数不等于0的话,则显示时间区域，天数等于0的话，则不显示时间
                if (model.validDays == 0) {
                    //不显示时间
                    binding.tvVoteEndTime.visibility = View.GONE
                } else {
                    //显示时间区域
                    binding.tvVoteEndTime.visibility = View.VISIBLE
                    binding.tvVoteEndTime.text = getString(R.string.v3_community_end_time_text) + " : " + CommonUtils.formatDateTime(model.voteEndTime.toString())
                }
            }
        }
    }

    /**
     * Sends the selected option ids and the "other" text for this post's vote. Nothing is sent
     * when the post's vote has no id.
     */
    private fun createVote(model: PostLifeDetailBean) {
        model.communityVoteVO?.id?.let {
            communityV3ViewModel.createVote(selectOptions, otherContent, model.id!!, it).observe(this) { res ->
                when (res) {
                    is ApiResult.Success -> {
                        val data = res.data
                        // The screen is redrawn from the server's returned vote. If isVote comes
                        // back true, the button and result hint are hidden and the "voted" text is
                        // shown.
                        binding.btnVote.visibility = if (data?.isVote!!) View.GONE else View.VISIBLE
                        binding.tvCheckResult.visibility =
                            if (data.isVote) View.GONE else View.VISIBLE
                        binding.tvVoteTimeText.visibility =
                            if (data.isVote) View.VISIBLE else View.GONE
                        binding.tvVoteTimeText.text = getString(R.string.v3_community_voted_text)
                        voteOptionList.clear()
                        voteOptionList.addAll(data.options)
                        voteOptionAdapter?.setList(voteOptionList)
                        voteOptionAdapter?.showPercent(
                            true,
                            model.authorId == BluettiUtils.userId,
                            model.resultPresentationType == 0
                        )
                        XToastUtils.showSuccess(this, getString(R.string.v3_community_vote_success_text))
                        // "3" on this key tells other listeners that a vote was cast. The like and
                        // comment events on related keys send "1" and "2".
                        LiveEventBus.get("COCREATE_POST_VOTE_SUCCESS", String::class.java)
                            .post("3")
                        // Posts flagged with reward points show a popup with the points after a
                        // successful vote.
                        if (bean.rewardsPointsFlag == true) {
                            XPopupUtils.showVoteRewardCP(this, bean.rewardsPoints!!)
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, res.exception.msg.toString())
                    }
                }
            }
        }
    }

    /**
     * The media id is exchanged for a play URL, which goes to the player. A 404 error shows no
     * toast, and other errors show the exception message.
     */
    private fun getVideoPlayUrl(mediaId: String?) {
        userGuideViewModel.getMediaUrl(mediaId.toString())
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        binding.player.setUrl(it.data)
                    }

                    is ApiResult.Error -> {
                        if (it.exception.errCode != 404) {
                            XToastUtils.showError(this, it.exception.message.toString())
                        }
                    }
                }
            }
    }

    /**
     * Renders an official post's HTML with DOM storage and JavaScript on. Once loading finishes,
     * it injects the theme CSS and starts the first-level comment load.
     */
    private fun loadWebView(content: String) {
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val webSettings: WebSettings = binding.webview.settings
        webSettings.domStorageEnabled = true
        // JavaScript has to be on, or evaluateJavascript below cannot add the style element.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // 当前是否是暗色模式
                val isDarkTheme = BaseApp.context.getSpValue("app_theme_dark", true)
                // 字体缩放系数
                val fontScale = this@CommunityPostDetailActivity.getSpValue("app_font_scale", 1.1f)

                // The template's three %s take the background color, font size and text color, and
                // %% becomes a literal %. The theme defaults to dark and the font scale to 1.1.
                // Example: scale 1.1 gives 16 × 1.1 = 17.6, so the page uses font-size 17.6px.
                val script = String.format(js, if (isDarkTheme) "#000000" else "#ffffff",
                    (16 * fontScale).toString(),
                    if (isDarkTheme) "#8E8E93" else "#484848")
                // The WebView and the comments are only shown once the style script has run, so
                // the page never appears unstyled.
                binding.webview.evaluateJavascript(script) {
                    binding.webview.isVisible = true
                    firstClassComment(postId)
                }
            }

            // Any URL starting with "http", which includes https, opens in H5Activity, and true
            // stops the WebView from loading it. Other schemes return false and load in place.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url.toString()
                // Only the first four characters are checked.
                if (url.startsWith("http")) {
                    H5Activity.startAct(request.url.toString(), this@CommunityPostDetailActivity)
                    return true
                }
                return false
            }
        }
        // A null base URL means relative links in the content have no base to resolve against.
        binding.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    /**
     * 评论、回复
     */
    fun comment(
        content: String,
        parentId: String = "",
        userId: String = "",
        secondHyperlinkList: List<HyperLinkParam>? = mutableListOf(),
        isSecondComment: Boolean = false,
        callback: (HomePostCommentVO?) -> Unit
    ) {
        // Builds the link list and text for a new comment or reply, checks it is not empty, and
        // posts it. For a first-level comment, the links come from the input box's formatResult.
        // For a reply, they are copied from secondHyperlinkList into fresh HyperLinkParam objects.
        // callback receives the created comment on success.
        hyperlinkList.clear()
        if (isSecondComment) {
            if (!secondHyperlinkList.isNullOrEmpty()) {
                secondHyperlinkList.forEach {
                    hyperlinkList.add(HyperLinkParam().apply {
                        index = it.index
                        title = it.title
                        url = it.url
                    })
                }
            }
        } else {
            // Each link from the editor is stored with its start index, display name and target.
            // The link id is sent as the url.
            if (binding.edtContent.formatResult.linkList != null) {
                if (binding.edtContent.formatResult.linkList.isNotEmpty()) {
                    for (i in binding.edtContent.formatResult.linkList.indices) {
                        val param = HyperLinkParam()
                        param.index = binding.edtContent.formatResult.linkList[i].fromIndex
                        param.title = binding.edtContent.formatResult.linkList[i].name
                        param.url = binding.edtContent.formatResult.linkList[i].id
                        hyperlinkList.add(param)
                    }
                }
            }
        }
        // addSpecialChar marks the link positions in the text. Only first-level comments send that
        // marked text, with carriage returns removed. Replies send content as given.
        var temp = content
        val specialContent = CommonUtils.addSpecialChar(content, hyperlinkList)
        if (!isSecondComment) {
            temp = specialContent.replace("\r", "")
        }

        // A comment needs text or at least one picture. With neither, a toast asks the user to
        // write something and nothing is sent.
        if (temp.isNullOrEmpty() && communityV3ViewModel.commentPics.value.isNullOrEmpty()) {
            XToastUtils.show(this, getString(R.string.v3_community_write_a_review))
            return
        }

        // This check comes after the empty check, so an empty comment still shows its toast even
        // when isChinese() is true.
        if (BluettiUtils.isChinese()) {
            return
        }
        // The reply's parentId and userId are sent. For a first-level comment, both default to
        // empty.
        communityV3ViewModel.postLifeComment(temp, parentId, postId, userId, hyperlinkList)
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        hideKeyboard(this)
                        callback(data)
                        if (commentMediaList.isNotEmpty()) {
                            commentMediaList.clear()
                        }
                        if (hyperlinkList.isNotEmpty()) {
                            hyperlinkList.clear()
                        }
                        binding.rlAddPic.visibility = View.GONE
                        // Other screens listen on POST_REPLY_SUCCESS for the new comment id. For
                        // IDEA posts, a first-level comment also posts "2" on the co-create
                        // comment key.
                        LiveEventBus.get<String>("POST_REPLY_SUCCESS")
                            .post(data?.id)
                        if (!isSecondComment) {
                            if (postType == CommunityV3Constant.Type.IDEA) {
                                LiveEventBus
                                    .get<String>("COCREATE_POST_COMMENT_SUCCESS")
                                    .post("2")
                            }
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }
            }
    }

    /**
     * Loads the first-level comments and shows the first 30. The scroll listener in initView pages
     * through the rest of firstCommentList. The adapter is rebuilt on each call with this
     * activity's click, endorse, delete, copy and report handlers. It also carries out the jump to
     * a comment named in the starting intent.
     */
    internal fun firstClassComment(homePostLifeDetailsId: String) {
        communityV3ViewModel.firstClassComment(homePostLifeDetailsId, pageNo).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    isLastFirstCommentPage = false
                    binding.rvComment.itemAnimator = null
                    // A fresh adapter per load also drops any items the scroll listener had
                    // appended from the previous list.
                    val adapter = CommentAdapter(
                        FirstClassCommentNameClick(this),
                        FirstClassCommentEndorseToggle(this),
                        CommentDeleteAction(this),
                        CopyCommentAction(this),
                        CommentReportAction(this)
                    )
                    adapter.setOnItemClickListener(CommentItemClickListener(this))
                    commentAdapter = adapter

                    // The whole response is kept in firstCommentList. The adapter shows only the
                    // first min(size, 30) items; with 12 comments, it shows all 12.
                    if (data != null && !data.content.isNullOrEmpty()) {
                        firstCommentList = data.content.toMutableList()
                        // On page 1 the adapter is attached and cleared before filling, and the
                        // empty-state views are hidden.
                        if (pageNo == 1) {
                            binding.rvComment.adapter = commentAdapter
                            commentAdapter.data.clear()
                            commentAdapter.data.addAll(firstCommentList.subList(0, min(firstCommentList.size, 30)))
                            binding.rvComment.visibility = View.VISIBLE
                            binding.emptyComment.visibility = View.GONE
                            binding.ivEmptyComments.visibility = View.GONE
                        } else {
                            commentAdapter.data.addAll(firstCommentList)
                        }

                        // 底部栏点击不做处理
                        binding.clBottom.setOnClickListener { }
                        commentAdapter.notifyDataSetChanged()

                        // On a blocked post, the deep link does not scroll. It only reports,
                        // through a toast, when the linked comment is missing from the list.
                        if ((isShelf || isDelete || isApproval) && !intent.getStringExtra("commentId").isNullOrEmpty()) {
                            val index =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra(
                                    "commentId")
                                    ?.toString() ?: "null" }
                            if (index == -1) {
                                XToastUtils.showError(
                                    this,
                                    this.getString(R.string.v3_community_comments_deleted)
                                )
                            }
                        }
                        // On a normal post, the deep link searches the whole loaded list. If
                        // found, it scrolls there after layout; if missing, a deleted toast
                        // appears.
                        if (!isShelf && !isDelete && !isApproval && !intent.getStringExtra(
                                "commentId"
                            ).isNullOrEmpty()
                        ) {
                            // 当前页有目标评论则滚动到该位置
                            val firstPosition =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra("commentId")?.toString() ?: "null" }
                            if (firstPosition != -1) {
                                // The target item only has a position once the list has been laid
                                // out. The listener removes itself on the first layout pass, so
                                // the scroll happens once.
                                binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        val selectedItemView = binding.rvComment.layoutManager
                                            ?.findViewByPosition(firstPosition)

                                        selectedItemView?.let {
                                            // 获取目标项的顶部位置
                                            val targetTop = it.top
                                            binding.rvComment.scrollBy(0, targetTop)
                                        }
                                    }
                                })
                                // With a second-level id in the intent, the replies of the linked
                                // comment are fetched and shown in the dialog. The dialog is given
                                // that id.
                                if (!intent.getStringExtra("secondCommentId")
                                        .isNullOrEmpty()
                                ) {
                                    secondClassComment(
                                        intent.getStringExtra(
                                            "commentId"
                                        )?.toString() ?: "null"
                                    )
                                }
                            } else {
                                XToastUtils.showError(
                                    this,
                                    this.getString(R.string.v3_community_comments_deleted)
                                )
                            }
                        }
                    } else {
                        // With no comments at all, a linked comment cannot be found, so the
                        // deleted toast appears.
                        if (!intent.getStringExtra("commentId").isNullOrEmpty()) {
                            val index =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra("commentId")?.toString() ?: "null" }
                            if (index == -1) {
                                XToastUtils.showError(
                                    this,
                                    this.getString(R.string.v3_community_comments_deleted)
                                )
                            }
                        }
                        // An empty first page swaps the list for the empty-comment text and image.
                        if (pageNo == 1) {
                            binding.emptyComment.visibility = View.VISIBLE
                            binding.ivEmptyComments.visibility = View.VISIBLE
                            binding.rvComment.visibility = View.GONE
                        }
                    }
                }

                is ApiResult.Error -> {
                    val errMsg = it.exception.msg.toString()
                    XToastUtils.showError(this, errMsg)
                }
            }
        }
    }

    /**
     * 获取二级评论
     */
    internal fun secondClassComment(firstCommentsId: String, pageNum: Int = pageNo) {
        // Loads one first-level comment with its replies and shows them in the second-level
        // dialog. pageNum -1 asks for page 1 and, if the dialog is already open, refreshes it in
        // place instead of opening a new one.
        communityV3ViewModel.secondClassComment(
            postId = postId,
            commentId = firstCommentsId,
            pageNo = if (pageNum == -1) 1 else pageNum // 构建额外二级评论弹框特殊处理
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data

                    if (data != null) {
                        // The list is cleared and rebuilt as the parent comment first, then its
                        // replies. Example: a parent with 3 replies gives 4 entries, parent at
                        // index 0.
                        secondCommentList.clear()
                        data.homePostCommentVO?.let { vo ->
                            secondCommentList.add(vo)
                        }
                        if (!(data.homePostCommentVOS?.content.isNullOrEmpty())) {
                            secondCommentList.addAll(data.homePostCommentVOS?.content!!)
                        }
                        // A refresh reuses the open dialog so the user does not see it close and
                        // reopen. Other calls replace the dialog field with a new one.
                        if (pageNum == -1 && secondCommentDialog.isShowing) {
                            secondCommentDialog.refreshData(secondCommentList)
                        } else {
                            // The dialog's callbacks feed back into this activity for retry,
                            // reply, like, delete, copy and report. Retry and reply are tied to
                            // firstCommentsId.
                            secondCommentDialog =
                                CommunityV3SecondClassCommentDialog(
                                    this,
                                    postType,
                                    secondCommentList,
                                    intent.getStringExtra(
                                        "secondCommentId"
                                    )?.toString() ?: "null",
                                    refresh = SecondCommentRetryCallback(this, firstCommentsId),
                                    comment = SecondCommentSubmitCallback(this, firstCommentsId),
                                    endorseOrNot = CommentEndorseToggle(this),
                                    delete = ReplyDeleteAction(this),
                                    copy = CommentCopyAction(this),
                                    report = ReplyReportAction(this))
                            secondCommentDialog.show()
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Only this one error code gets a dialog, with the comments-deleted message
                    // and a single confirm button. Other errors are ignored.
                    when (it.exception.errCode?.toInt()) {
                        20105025 -> {
                            ShowDialogUtils.showCommonDialog(
                                this,
                                showNegativeButton = false,
                                message = this.getString(R.string.v3_community_comments_deleted),
                                positiveText = this.getString(R.string.v3_community_confirm),
                                positiveMethod = { })
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除帖子，请求接口
     */
    internal fun deletePostLife(onDeleted: (() -> Unit)? = null) {
        // Deletes the current postId. Errors show the server message and keep the screen open.
        communityV3ViewModel.postLifeDelete(postId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // On success onDeleted runs when given; otherwise the toast is shown and the
                    // screen closes. The response data is not used.
                    if (onDeleted != null) onDeleted() else CoroutineScope(Dispatchers.Main).launch {
                        XToastUtils.showSuccess(
                            this@CommunityPostDetailActivity,
                            getString(R.string.v3_community_post_deleted)
                        )
                        finish()
                    }

                }

                is ApiResult.Error -> {
                    val errMsg = it.exception.msg.toString()
                    XToastUtils.showError(this, errMsg)
                }
            }

        }
    }

    /**
     * Asks for confirmation and then deletes a comment by id. isFirstClass, secondIndex and isOwn
     * go to DeleteCommentResultCallback, which updates the matching list after the server answers.
     */
    fun deleteComment(
        id: String,
        secondIndex: Int,
        isFirstClass: Boolean,
        isOwn: Boolean = false
    ) {
        // Shelved, deleted or pending posts cannot have comments removed
        if (isShelf || isDelete || isApproval) {
            return
        }
        // The delete request is only sent from the dialog's positive button. Cancel does nothing.
        ShowDialogUtils.showCommonDialog(
            context = this,
            message = getString(R.string.v3_community_delete_tips),
            iconRes = R.mipmap.ic_community_detail_del,
            positiveText = getString(R.string.v3_community_confirm),
            negativeText = getString(R.string.v3_community_cancel),
            positiveMethod = {
                val delResultLiveData = communityV3ViewModel.delComment(id)
                delResultLiveData.observe(
                    this,
                    DeleteCommentResultCallback(isFirstClass, this, secondIndex, isOwn, id)
                )
            }
        )
    }

    /**
     * Likes a post or comment and runs callback only on success, so callers change the count only
     * after the server accepts. Errors show a toast, and the callback is skipped.
     */
    fun endorse(id: String, isComment: Boolean = false, callback: () -> Unit) {
        if (BluettiUtils.isChinese()) {
            return
        }
        // 点赞
        val type = if (isComment) {
            // Comments use the COMMENT type whatever the post type. For posts, POST and LIFE use
            // their constants and IDEA sends "4".
            CommunityV3Constant.EndorseType.COMMENT.value
        } else {
            when (postType) {
                CommunityV3Constant.Type.POST -> CommunityV3Constant.EndorseType.POST.value
                CommunityV3Constant.Type.IDEA -> "4"
                else -> CommunityV3Constant.EndorseType.LIFE.value
            }
        }

        val endorseResultLiveData = communityV3ViewModel.endorse(id, type)
        endorseResultLiveData.observe(this) {
            if (it is ApiResult.Success) {
                // IDEA likes also post "1" on the co-create like key before the callback runs.
                if (postType == CommunityV3Constant.Type.IDEA) LiveEventBus.get("COCREATE_POST_ADMIRE_SUCCESS", String::class.java).post("1")
                callback.invoke()
                return@observe
            }
            if (it is ApiResult.Error) {
                XToastUtils.showError(this, it.exception.msg.toString())
                return@observe
            }
        }
    }

    /**
     * Removes a like by id only, with no type. CancelEndorseHandler runs callback on success.
     */
    fun cancelEndorse(id: String, callback: () -> Unit) {
        if (BluettiUtils.isChinese()) {
            return
        }
        // 取消点赞
        val cancelEndorseResultLiveData = communityV3ViewModel.cancelEndorse(id)
        // Observing with this activity ties the handler to the screen's lifecycle.
        cancelEndorseResultLiveData.observe(this,CancelEndorseHandler(callback,this))
    }

    /**
     * Fetches the report-reason dictionary and shows it in a report dialog. The chosen reason goes
     * to ReportReasonCallback along with the target id and type. A failed lookup shows nothing.
     */
    fun reportList(id: String, type: Int) {
        if (BluettiUtils.isChinese()) {
            return
        }

        // The report reasons come from the shared dictionary lookup, not from the community view
        // model.
        val dataLiveData =
            viewModel.lookup(DictionaryName.CommunityReportType.value)

        dataLiveData.observe(this, Observer {
            if (it is ApiResult.Success) {
                val data = it.data
                data?.let { itResponse ->
                    val dialog = CommunityV3ReportDialog(this,
                        itResponse,ReportReasonCallback(this,id,type))
                    dialog.show()
                }
            }
        })
    }

    /**
     * Sends a report for id with its type code and reason. Success and failure each show a toast.
     */
    fun report(id: String, type: Int, reason: String = "") {
        val dataLiveData = communityV3ViewModel.reporting(
            id,
            type,
            reason
        )

        dataLiveData.observe(this, Observer {
            if (it is ApiResult.Success) {
                XToastUtils.show(
                    this,
                    getString(R.string.v3_community_report_success)
                )
            }
            if (it is ApiResult.Error) {
                XToastUtils.showError(this, it.exception.msg.toString())
                return@Observer
            }

        })
    }

    

    

    
    /**
     * Taps less than 500 ms apart are ignored. The when block compares view ids, so only the
     * toolbar's right view and the like counter react.
     */
    override fun onClick(view: View) {
        if (net.talritor.lib_base.utils.CommonUtils.isFastClicked(500L)) return
        binding.apply {
            when (view.id) {
                toolBar.rightView.id -> {//头部弹窗
                    // The menu's copy action puts the title, copyContent, the vote question and
                    // all non-blank option texts on the clipboard, one per line. Example: title
                    // "A", no copy text and options "x" and "y" copy "A\nx\ny". Edit opens the
                    // create fragment with this bean; saving there closes this screen through
                    // HAS_EDITED_POST. Delete asks in a dialog that cannot be dismissed by tapping
                    // outside.
                    CommunityV3PostLifeDetailMoreDialog(
                        this@CommunityPostDetailActivity,
                        isAuthor = bean.authorId == BluettiUtils.getUserId(), //是否是发布者
                        isApproval = bean.approvalStatus?.toInt() == 2, //是否打回
                        copy = {
                            val content: MutableList<String> = mutableListOf()
                            content.add(bean.title ?: "")
                            if (bean.copyContent?.isNotBlank() == true) content.add(bean.copyContent!!)
                            if (bean.communityVoteVO?.content?.isNotBlank() == true) content.add(bean.communityVoteVO!!.content!!)
                            bean.communityVoteVO?.options?.filter { o -> o.content!!.isNotBlank() }.let { list ->
                                if (list?.isNotEmpty() == true) content.add(list.joinToString("\n") { option ->
                                    option.content!!
                                })
                            }
                            (getSystemService("clipboard") as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Copied Content", content.joinToString("\n")))
                            XToastUtils.showSuccess(this@CommunityPostDetailActivity, getString(R.string.v3_community_copy_success_text))
                        },
                        report = {
                            reportList(postId, if (postType == CommunityV3Constant.Type.POST) CommunityV3Constant.ReportType.POST.value else if (postType == CommunityV3Constant.Type.IDEA) CommunityV3Constant.ReportType.IDEA.value else CommunityV3Constant.ReportType.LIFE.value)
                        },
                        edit = {
                            val bundle = Bundle()
                            bundle.putString("type", bean.type)
                            bundle.putParcelable("model", bean)
                            NavContainerActivity.startCommunityFragment(this@CommunityPostDetailActivity, R.id.communityPostCreateFragment, bundle)
                        },
                        delete = {
                            val dialogLeftText = getString(R.string.v3_community_cancel)
                            val dialogRightText = getString(R.string.v3_community_confirm)
                            val text = getString(if (postType == CommunityV3Constant.Type.POST) R.string.v3_community_delete_post else if (postType == CommunityV3Constant.Type.LIFE) R.string.v3_community_delete_life else R.string.v3_community_delete_co_create)
                            ShowDialogUtils.showCommonDialog(this@CommunityPostDetailActivity, message = text, iconRes = R.mipmap.ic_community_detail_del, positiveText = dialogRightText, negativeText = dialogLeftText, cancelable = false) {
                                deletePostLife {
                                    ToastUtils.showLong(if (postType == CommunityV3Constant.Type.POST) R.string.v3_community_post_delete else R.string.v3_community_life_delete)
                                    // This result replaces any "detail_data" result set earlier by
                                    // likes, because only the last setResult is delivered. The
                                    // caller gets the deleted post's id instead.
                                    setResult(RESULT_OK, Intent().putExtra("updateId", postId))
                                    finish()
                                }
                            }
                        }
                    ).showAtView(toolBar.rightView)
                }
                // Likes are blocked on shelved, deleted or pending posts. The count shown is taken
                // from the label text and changed by one only after the server succeeds.
                tvLike.id -> {//点赞
                    if (!isShelf && !isDelete && !isApproval) {
                        // Example: with the label at "12", un-liking sets it to "11". The new
                        // count and state are recorded for the caller through addUpdateData.
                        if (isEndorse) cancelEndorse(postId) {
                            tvLike.text = (tvLike.text.toString().toInt() - 1).toString()
                            isEndorse = false
                            tvLike.isSelected = isEndorse
                            addUpdateData(DetailBean(postId, commentsNumber, tvLike.text.toString().toInt(), isEndorse))
                        } else endorse(postId) {
                            tvLike.text = (tvLike.text.toString().toInt() + 1).toString()
                            isEndorse = true
                            tvLike.isSelected = isEndorse
                            addUpdateData(DetailBean(postId, commentsNumber, tvLike.text.toString().toInt(), isEndorse))
                        }
                    }
                }
            }
        }
    }

    /**
     * The player follows the activity lifecycle. It resumes on return, pauses when the screen
     * leaves the foreground, and is released on destroy.
     */
    override fun onResume() {
        super.onResume()
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    /**
     * The WebView is torn down only when it was shown, which happens for official posts. It is
     * emptied, its cache and history cleared, and it is detached from clContent before destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.webview.visibility == View.VISIBLE) {
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webview.clearCache(true)
            binding.webview.clearHistory()
            binding.clContent.removeView(binding.webview)
            binding.webview.destroy()
        }
        binding.player.release()
    }
}
