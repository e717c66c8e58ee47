package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3SecondClassCommentDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import kotlin.math.min

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    private lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    /**
     * Set for the whole screen. The request callbacks read it when sending the id to the server.
     */
    private var postId: String? = null
    /**
     * Comment pages start at 1. Page 1 is the only page that resets the list and the empty state.
     */
    private var pageNo: Int = 1
    private var postType: CommunityV3Constant.Type? = null
    private var isLastFirstCommentPage: Boolean = false
    /**
     * Holds only the most recent page of first-level comments, because it is replaced on each
     * non-empty load.
     */
    private var firstCommentList: MutableList<HomePostCommentVO> = mutableListOf()
    lateinit var commentAdapter: CommentAdapter
    private var secondCommentList: MutableList<HomePostCommentVO> = mutableListOf()
    lateinit var secondCommentDialog: CommunityV3SecondClassCommentDialog
    /**
     * This flag and the next two block the jump to a linked comment when set.
     */
    private var isShelf = false
    private var isDelete = false
    private var isApproval = false

    /**
     * Loads one page of first-level comments and rebuilds the adapter with like, delete, reply,
     * open-replies and shelf actions.
     */
    private fun firstClassComment(homePostLifeDetailsId: String) {
        getCommunityV3ViewModel().firstClassComment(homePostLifeDetailsId, pageNo).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    isLastFirstCommentPage = false
                    // Item animations are turned off before the data is bound.
                    binding.rvComment.itemAnimator = null
                    val adapter = CommentAdapter(
                        { comment -> commentLike(comment.id) },
                        { comment, _, _ -> deleteComment(comment.id) },
                        { type, comment, _ -> launchPostComment(type, comment.id, comment) },
                        { comment -> secondClassComment(comment.id.toString()) },
                        { comment -> commentShelf(comment.id, postId.toString()) }
                    )
                    // This reads the commentAdapter field when the row is clicked, not when the
                    // listener is set. So it sees whichever adapter was assigned last.
                    adapter.setOnItemClickListener { _, _, position ->
                        secondClassComment(commentAdapter.data[position].id.toString())
                    }
                    commentAdapter = adapter

                    if (data != null && !data.content.isNullOrEmpty()) {
                        firstCommentList = data.content.toMutableList()
                        // Only page 1 attaches the adapter and replaces its rows. Later pages
                        // append their whole result.
                        if (pageNo == 1) {
                            binding.rvComment.adapter = commentAdapter
                            commentAdapter.data.clear()
                            // Page 1 shows at most 30 comments. For example, 45 results show the
                            // first 30, and 12 results show all 12.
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

                        // A commentId that is not on this page shows the deleted-comment message.
                        if (!intent.getStringExtra("commentId").isNullOrEmpty()) {
                            val index =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra(
                                    "commentId")
                                    .toString() }
                            if (index == -1) {
                                XToastUtils.showError(
                                    this,
                                    this.getString(R.string.v3_community_comments_deleted)
                                )
                            }
                        }
                        // Jumping to a linked comment happens only when the post is not shelved,
                        // deleted or under approval, and a commentId extra is present.
                        if (!isShelf && !isDelete && !isApproval && !intent.getStringExtra(
                                "commentId"
                            ).isNullOrEmpty()
                        ) {
                            // 当前页有目标评论则滚动到该位置
                            val firstPosition =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra("commentId").toString() }
                            if (firstPosition != -1) {
                                // The scroll waits for the next layout pass, because the row has
                                // no view before that. The listener removes itself on its first
                                // call, so it scrolls only once. If the row is off screen,
                                // findViewByPosition returns null and nothing scrolls.
                                binding.clRoot.viewTreeObserver.addOnGlobalLayoutListener(object :
                                    ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        binding.clRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        val selectedItemView = binding.rvComment.layoutManager
                                            ?.findViewByPosition(firstPosition)

                                        selectedItemView?.let {
                                            // 获取目标项的顶部位置
                                            val targetTop = it.top
                                            // Scrolling by the row's top offset lines the target
                                            // comment up with the top of the list.
                                            binding.rvComment.scrollBy(0, targetTop)
                                        }
                                    }
                                })
                                // If a reply id is also given, the parent comment's reply dialog
                                // is opened as well.
                                if (!intent.getStringExtra("secondCommentId")
                                        .isNullOrEmpty()
                                ) {
                                    secondClassComment(
                                        intent.getStringExtra(
                                            "commentId"
                                        ).toString()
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
                        // With no comments returned, the check runs against firstCommentList as it
                        // was after the last non-empty load.
                        if (!intent.getStringExtra("commentId").isNullOrEmpty()) {
                            val index =
                                firstCommentList.indexOfFirst { it.id == intent.getStringExtra("commentId").toString() }
                            if (index == -1) {
                                XToastUtils.showError(
                                    this,
                                    this.getString(R.string.v3_community_comments_deleted)
                                )
                            }
                        }
                        // The empty placeholder replaces the list only on page 1. An empty later
                        // page leaves the shown comments in place.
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
    private fun secondClassComment(firstCommentsId: String, pageNum: Int = pageNo) {
        getCommunityV3ViewModel().secondClassComment(
            postId = postId,
            commentId = firstCommentsId,
            pageNum = if (pageNum == -1) 1 else pageNum // 构建额外二级评论弹框特殊处理
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data

                    if (data != null) {
                        // The list is rebuilt on each load. The parent comment comes first, then
                        // its replies in server order.
                        secondCommentList.clear()
                        data.homePostCommentVO?.let { vo ->
                            secondCommentList.add(vo)
                        }
                        if (!(data.homePostCommentVOS?.content.isNullOrEmpty())) {
                            secondCommentList.addAll(data.homePostCommentVOS?.content!!)
                        }
                        // An open dialog is refreshed only for the -1 case. Every other load
                        // builds and shows a new dialog.
                        if (pageNum == -1 && secondCommentDialog.isShowing) {
                            secondCommentDialog.refreshData(secondCommentList)
                        } else {
                            // The callbacks capture firstCommentsId, so refreshes and replies from
                            // the dialog stay on the same parent comment.
                            secondCommentDialog =
                                CommunityV3SecondClassCommentDialog(
                                    this,
                                    postType,
                                    secondCommentList,
                                    intent.getStringExtra(
                                        "secondCommentId"
                                    ).toString(),
                                    secondDialogRefresh = {
                                        secondClassComment(firstCommentsId)
                                    },
                                    secondDialogReply = { type, data, _, _, _ ->
                                        launchPostComment(
                                            type,
                                            firstCommentsId,
                                            data
                                        )
                                    },
                                    secondDialogLike = { comment, _, _ ->
                                        commentLike(comment.id)
                                    }, secondDialogDelete = { comment, _, _ ->
                                        //请求删除二级评论或者回复
                                        deleteComment(comment.id, isFirstClass = false, isOwn = true)
                                    }, secondDialogMoreClick = {
                                        commentShelf(it.id, postId.toString())
                                    }, secondDialogReport = { comment, _, _ ->
                                        reportComment(comment.id, 1)
                                    })
                            secondCommentDialog.show()
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Only this error code gets a dialog. Any other error from this request shows
                    // nothing.
                    when (it.exception.errCode?.toInt()) {
                        20105025 -> {
                            ShowDialogUtils.showCommonDialog(
                                this,
                                isTwoButton = false,
                                massage = this.getString(R.string.v3_community_comments_deleted),
                                positiveTxt = this.getString(R.string.v3_community_confirm),
                                positiveClick = { })
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除帖子，请求接口
     */
    private fun deletePostLife() {
        getCommunityV3ViewModel().postLifeDelete(postId).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val data = it.data
                    // On success the toast is shown and the screen closes. The response data is
                    // not used.
                    CoroutineScope(Dispatchers.Main).launch {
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
}
