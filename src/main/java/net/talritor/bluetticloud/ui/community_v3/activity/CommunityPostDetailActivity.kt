package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.viewmodel.CommonViewModel
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityVoteOptionAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeRecommendBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3SecondClassCommentDialog
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.VideoCompleteView
import net.talritor.bluetticloud.widget.VideoControlView
import net.talritor.bluetticloud.widget.VideoErrorView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.GestureView
import kotlin.math.min

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    internal lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    private val viewModel by viewModel<CommonViewModel>()
    internal val communityV3ViewModel by viewModel<CommunityV3ViewModel>()
    internal var isApproval = false

    //是否已被删除
    internal var isDelete = false

    //是否被加精
    internal var isEndorse = false

    //是否是官方
    internal var isOfficial = false

    //是否上架
    internal var isShelf = false

    internal var commentsNumber = 0

    internal  var commentLikes = 0

    companion object {
        const val COMMENTID = "commentId"
        const val POSTID = "postId"
        const val SECONDCOMMENTID = "secondCommentId"
    }

    internal lateinit var commentAdapter: CommentAdapter

    private var voteOptionList = mutableListOf<DetailVoteOption>()
    internal var voteOptionAdapter: CommunityVoteOptionAdapter? = null
    internal var selectOptions = mutableListOf<String>()

    internal var bean: PostLifeDetailBean? = null
    internal var postId = ""
    private var postUserId  = ""
    private var pageNo = 1
    private var postType: CommunityV3Constant.Type = CommunityV3Constant.Type.POST
    private var updateDataList = mutableListOf<DetailBean>()

    // CSS template injected into the web content: background color, font size, text color
    private val js = "var style = document.createElement('style'); " +
            "style.innerHTML = '*{margin: 5px;padding: 0;box-sizing: border-box;}body {background-color:%s;margin: 0 15px;font-size: %spx;line-height: 20px;word-break: break-word;color:%s}img {display: block;margin:8px auto;max-width: 100%%;height: auto;vertical-align: top;border-radius: 10px;}'; " +
            "document.getElementsByTagName('head')[0].appendChild(style);"
    private var hyperlinkList = mutableListOf<HyperLinkParam>()

    internal var commentMediaList = mutableListOf<BluettiMedia>()

    // 一级评论 用于监听滑动加载评论
    internal var firstCommentList = mutableListOf<HomePostCommentVO>()
    private var firstCommentPage = 1
    private var isLastFirstCommentPage = false
    private val userGuideViewModel by viewModel<UserGuideViewModel>()
    private var otherContent = ""
    internal var tempVoteOptionList = mutableListOf<DetailVoteOption>()
    private var secondCommentList = mutableListOf<HomePostCommentVO>()

    override fun initView() {
        super.initView()

        // Resizes the window when the soft keyboard opens, so the bottom input area stays above
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = CommunityV3PostLifeDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLike.setOnClickListener(this)
        binding.toolBar.rightView.setOnClickListener(this)
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Clears the chosen vote options before reloading so selections are not carried into the
        // refreshed post.
        binding.swipeRefreshLayout.setOnRefreshListener {
            selectOptions.clear()
            initData()
        }
        // The bottom bar is hidden whenever BluettiUtils.isChinese() is true.
        binding.clBottom.isGone = BluettiUtils.isChinese()

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 监听滑动到底部, 只监听第一级评论
            if (isCommentListLastItemVisible() && !isLastFirstCommentPage) {
                // Comments are revealed in pages of 30. The check uses the page number before the
                // increment, so with 70 comments the later triggers append 30–59 and then 60–69,
                // and the next trigger sets the flag.
                if (firstCommentPage++ * 30 > firstCommentList.size) {
                    isLastFirstCommentPage = true
                }
                // Appending from the adapter's current size keeps the shown rows a gapless prefix
                // of firstCommentList, so no comment is added twice. This needs the adapter size
                // to stay at or below the slice end, or subList throws.
                commentAdapter.data.addAll(
                    commentAdapter.data.size,
                    firstCommentList.subList(
                        commentAdapter.data.size,
                        min(firstCommentPage * 30, firstCommentList.size)
                    )
                )
                commentAdapter.notifyItemRangeChanged(
                    commentAdapter.data.size,
                    min(firstCommentPage * 30, firstCommentList.size)
                )
            }
        })
    }

    /**
     * True only when the last adapter position is laid out and its view still overlaps the scroll
     * view's hit rect. With no items the last visible position is -1, findViewByPosition returns
     * null, and the result is false.
     */
    private fun isCommentListLastItemVisible(): Boolean {
        val layoutManager = binding.rvComment.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        val itemCount: Int = layoutManager.getItemCount()
        if (lastVisibleItemPosition == itemCount - 1) {
            val rect = Rect()
            binding.scrollView.getHitRect(rect)
            val childAt = layoutManager.findViewByPosition(lastVisibleItemPosition)
            return childAt?.getLocalVisibleRect(rect) ?: false
        }
        return false
    }

    private fun initVideoPlayer(coverPath: String, title: String) {
        val controller = StandardVideoController(this)
        controller.setEnableOrientation(true)
        controller.addControlComponent(VideoCompleteView(this))
        controller.addControlComponent(VideoErrorView(this))
        val videoControlView = VideoControlView(this)
        videoControlView.setVideoCover(EnvManager.getUrlForId(coverPath))
        videoControlView.setVideoTitle(title)
        videoControlView.setVideoClickToPlay()
        videoControlView.enableSmallWindow(false)
        controller.addControlComponent(videoControlView)
        controller.addControlComponent(GestureView(this))
        binding.player.setVideoController(controller)
    }

    override fun initData() {
        binding.swipeRefreshLayout.isRefreshing = true
        // If the extra is missing, toString turns the null into the text "null" rather than an
        // empty id.
        postLifeDetail(intent.getStringExtra("postId").toString())
        LiveEventBus.get(
            "key_community_second_comment_by_picture",
            MutableList::class.java
        ).observe(this) {
            // The event carries media picked for a second-level comment. It is cast without a
            // check before being forwarded.
            communityV3ViewModel.commentPics.postValue(it as MutableList<BluettiMedia>)
        }
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java).observe(this) {
            // Closes the detail page when the post was edited elsewhere, so stale content is not
            // shown.
            if (it) finish()
        }
    }

    internal var secondCommentDialog: CommunityV3SecondClassCommentDialog? = null

    private fun recommendPost(postId: String) {
        communityV3ViewModel.postRecommendedList(postId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val recommendBean: List<PostLifeRecommendBean>? =
                        it.data as List<PostLifeRecommendBean>?
                    if (!recommendBean.isNullOrEmpty()) {
                        binding.moreExcitement.isVisible = true
                        binding.rvPost.isVisible = true
                        // Drops the earlier spacing decoration before adding a new one, so
                        // repeated loads do not stack the 16dp gaps.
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
                        binding.rvPost.adapter = MorePostAdapter().apply {
                            addData(recommendBean)
                            setOnItemClickListener { _, _, position ->
                                startPostDetailActivity(
                                    this@CommunityPostDetailActivity, "", recommendBean[position].postId, false
                                )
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
     * Inserts or replaces by postId, so one post edited twice is reported once with its latest
     * state. The whole list is set as the result each time, so the caller receives every post
     * changed during this visit.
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
        setResult(
            RESULT_OK,
            Intent().putParcelableArrayListExtra(
                "detail_data",
                updateDataList as ArrayList<DetailBean>
            )
        )
    }

}
