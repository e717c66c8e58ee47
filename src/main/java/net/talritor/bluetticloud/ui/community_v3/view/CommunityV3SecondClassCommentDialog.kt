/*
 * A full-screen dialog that shows one comment thread, with the top comment at adapter index 0 and
 * its replies below, and lets the user reply, like, delete, copy, report, attach one picture or
 * insert links. User actions go out through the constructor callbacks. The host then calls
 * moreData, refreshData, refreshEndorseData or deleteData to update the list in place.
 * clickPosition decides which row a reply targets, and commentMediaList holds the picked picture,
 * which is posted on a LiveEventBus key whenever it is picked or closed. onCreate must run before
 * any update method, because commentAdapter is only assigned inside initData.
 */
package net.talritor.bluetticloud.ui.community_v3.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommunityV3DialogSecondClassCommentBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommentAdapter
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam
import net.talritor.bluetticloud.utils.Logg
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.mention.bean.MentionLink
import net.talritor.bluetticloud.widget.xpopup.InsertLinkBottomPopup
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard

class CommunityV3SecondClassCommentDialog(
    private var cot: Context,
    private var postType: CommunityV3Constant.Type,
    private var commentList: MutableList<HomePostCommentVO>,
    private val id: String = "",
    private val refresh: (() -> Unit),
    private val comment: ((String, String, String, Int, MutableList<HyperLinkParam>) -> Unit),
    val endorseOrNot: ((id: String, isLike: Boolean, position: Int) -> Unit),
    val delete: ((id: String, isReply: Boolean, position: Int) -> Unit),
    val copy: ((content: String) -> Unit),
    val report: ((id: String, position: Int, isOwn: Boolean) -> Unit)
) : Dialog(cot, R.style.normalDialog) {

    /**
     * Assigned at the end of the adapter setup in initData, so calling moreData, refreshData,
     * refreshEndorseData or deleteData before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var commentAdapter: CommentAdapter
    /**
     * This first inflation is replaced in onCreate by a binding to the view actually set as
     * content, so its views are never displayed.
     */
    var binding =
        CommunityV3DialogSecondClassCommentBinding.inflate(LayoutInflater.from(cot))

    /**
     * Holds at most one picture because the selector is opened with maxSelectNum = 1; the host
     * reads it through the LiveEventBus posts.
     */
    val commentMediaList = mutableListOf<BluettiMedia>()

    // -1 means replying to the top-level comment
    private var clickPosition = -1
    /**
     * Rebuilt from the edit text's link list on every send and passed to the comment callback.
     */
    private val hyperList = mutableListOf<HyperLinkParam>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(cot, R.layout.community_v3_dialog_second_class_comment, null)
        setContentView(view)
        // Rebinding makes every later binding access refer to the views that are on screen.
        binding = CommunityV3DialogSecondClassCommentBinding.bind(view)
        dialogParams()
        initData()
    }

    private fun initData() {
        // The link and picture buttons exist only for IDEA posts; other post types can send text
        // only.
        binding.ivLink.visibility =
            if (postType == CommunityV3Constant.Type.IDEA) View.VISIBLE else View.GONE
        binding.ivPic.visibility =
            if (postType == CommunityV3Constant.Type.IDEA) View.VISIBLE else View.GONE
        binding.ivLink.setOnClickListener {
            XPopupUtils.showInsertUrlBP(cot, object : InsertLinkBottomPopup.OnInsertLinkListener {
                override fun onInsert(name: String, url: String) {
                    binding.edtContent.insert(MentionLink(url, name))
                }
            })
        }
        binding.ivPic.setOnClickListener {
            // Requires cot to be an Activity, otherwise the cast throws. The callback shows the
            // preview, replaces the list contents, loads the first item's realPath and posts the
            // list so listeners see the new picture.
            PictureSelectorHelper.create(cot as Activity, maxSelectNum = 1, resultCallback = { result ->
                binding.rlAddPic.visibility = View.VISIBLE
                commentMediaList.clear()
                result?.let { commentMediaList.addAll(it) }
                binding.ivSelectedImg.bluettiLoadUrl(result?.get(0)?.realPath)
                LiveEventBus.get(
                    "key_community_second_comment_by_picture",
                    MutableList::class.java
                )
                    .post(commentMediaList)
            })
        }
        // Posting the now empty list tells listeners the picture was removed, not just hidden.
        binding.ivClosePic.setOnClickListener {
            binding.rlAddPic.visibility = View.GONE
            commentMediaList.clear()
            LiveEventBus.get(
                "key_community_second_comment_by_picture",
                MutableList::class.java
            ).post(commentMediaList)
        }
        binding.ivClose.setOnClickListener {
            //关闭
            dismiss()
        }
        // The bottom bar is hidden whenever BluettiUtils.isChinese() returns true.
        binding.clBottom.visibility = if (BluettiUtils.isChinese()) View.GONE else View.VISIBLE

        binding.ivRefresh.setOnClickListener {
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            refresh.invoke()
        }

        // The adapter reports delete as (id, position, isReply), but it is forwarded as (id,
        // isReply, position), matching this class's delete signature. Report looks up the row's id
        // and isOwn before calling out.
        val mAdapter = CommentAdapter(clickAvatar = {
            NavContainerActivity.startCommunityFragment(
                cot,
                R.id.communityUserInfoFragment,
                Bundle().apply {
                    putString("user_id", it.toString())
                })
        }, endorseOrNot = { id, isLike, position ->
            if (!CommonUtils.isFastClicked()) {
                endorseOrNot.invoke(id, isLike, position)
            }

        }, delete = { id, position, isReply ->
            if (CommonUtils.isFastClicked()) return@CommentAdapter
            delete.invoke(id, isReply, position)
        }, copy = {
            copy.invoke(it)
        }, report = { position ->
            report.invoke(
                commentAdapter.data[position].id,
                position,
                commentAdapter.data[position].isOwn
            )
        }, isShow = true)
        // commentList is expected to hold the top comment first, since index 0 is treated as the
        // parent everywhere below.
        mAdapter.addData(commentList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            clickPosition = if (position == 0) -1 else position
            if (position == 0) {
                binding.edtContent.hint =
                    context!!.getString(R.string.v3_community_write_a_review)
            } else {
                binding.edtContent.hint = String.format(
                    context!!.getString(R.string.v3_community_comment_value_value),
                    (adapter.data[position] as HomePostCommentVO).userVO.nickname, ""
                )
            }
            (cot as Activity).showKeyboard(binding.edtContent)
        }
        commentAdapter = mAdapter
        binding.tvSend.setOnClickListener {
            if (CommonUtils.isFastClicked()) return@setOnClickListener
            // Only the preview is hidden here; commentMediaList stays filled until after the
            // comment callback, so the host can still read the picture while sending.
            if (binding.rlAddPic.visibility == View.VISIBLE) {
                binding.rlAddPic.visibility = View.GONE
            }
            // This trimmed, newline-free text is used only for the emptiness check; the text
            // actually sent is the raw edit text passed to addSpecialChar.
            val content =
                binding.edtContent.text?.trim().toString().replace("\n", "").replace("\r", "")
            // Sending is refused only when there is neither text nor a picture, so a picture alone
            // is allowed.
            if (content.isEmpty() && commentMediaList.isEmpty()) {
                XToastUtils.show(
                    cot as Activity,
                    cot.getString(R.string.v3_community_write_a_review)
                )
                return@setOnClickListener
            }
            hyperList.clear()
            if (!binding.edtContent.formatResult.linkList.isNullOrEmpty()) {
                // Each link keeps its start offset in the text as index, its display name as
                // title, and the link's id, which holds the URL inserted by the link popup, as
                // url.
                for (i in 0..binding.edtContent.formatResult.linkList.size - 1) {
                    val values = HyperLinkParam()
                    values.index = binding.edtContent.formatResult.linkList[i].fromIndex

                    values.title = binding.edtContent.formatResult.linkList[i].name
                    values.url = binding.edtContent.formatResult.linkList[i].id
                    hyperList.add(values)
                }

            }

            val specialHyperList = net.talritor.bluetticloud.utils.CommonUtils.addSpecialChar(
                binding.edtContent.text.toString(),
                hyperList
            )
            // The field is cleared before the callback, so a later send cannot resend the same
            // text.
            binding.edtContent.setText("")
            // With clickPosition -1 the callback gets data[0].id, an empty user id and position 0.
            // With clickPosition 3 it gets data[3].id, data[3].userId and 3.
            comment.invoke(
                specialHyperList,
                commentAdapter.data[if (clickPosition == -1) 0 else clickPosition].id,
                if (clickPosition == -1) "" else commentAdapter.data[clickPosition].userId.toString(),
                if (clickPosition == -1) 0 else clickPosition,
                hyperList
            )
            // Cleared after the callback without a LiveEventBus post, unlike the close-picture
            // button.
            commentMediaList.clear()
        }

        binding.rvComment.itemAnimator = null
        binding.rvComment.adapter = commentAdapter

        // Both an empty id and the literal text "null" mean no comment should be located.
        if (id.isNotEmpty() && id != "null") {
            val findIndex = commentList.indexOfFirst { it.id == id }
            if (findIndex != -1) {
                // The row is only scrolled to, not highlighted.
                binding.rvComment.smoothScrollToPosition(findIndex)
            } else {
                Logg.show(id)
                // When the target comment is not in the list, the deleted-comment error appears
                // after one second on the main thread, from a scope not tied to the dialog's
                // lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    XToastUtils.showError(
                        cot as Activity,
                        cot.getString(R.string.v3_community_comments_deleted)
                    )
                }
            }
        }

    }

    /**
     * Called after a reply succeeds. The new reply is inserted at index 1, directly under the top
     * comment, and the top comment's reply count grows by one.
     */
    fun moreData(homePostCommentVO: HomePostCommentVO) {
        binding.edtContent.setText("")
        commentAdapter.data[0].run { this.commentsNumber = this.commentsNumber + 1 }
        commentAdapter.addData(1, homePostCommentVO)
        binding.rvComment.smoothScrollToPosition(0)
        commentAdapter.notifyDataSetChanged()
        (cot as Activity).hideKeyboard(binding.edtContent)
    }

    /**
     * Replaces the whole thread, so the new list must again start with the top comment.
     */
    fun refreshData(homePostCommentVO: MutableList<HomePostCommentVO>) {
        commentAdapter.data.clear()
        commentAdapter.addData(homePostCommentVO)
        binding.rvComment.smoothScrollToPosition(0)
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the like flag and moves the like count by exactly one. For example, 5 likes become 6
     * when isLike is true and 4 when it is false.
     */
    fun refreshEndorseData(index: Int, isLike: Boolean) {
        commentAdapter.data[index].isLike = isLike
        if (isLike) commentAdapter.data[index].run { this.commentLikes += 1 } else commentAdapter.data[index].run {
            this.commentLikes -= 1
        }
        commentAdapter.notifyItemChanged(index)
    }

    /**
     * Deleting your own top comment at index 0 closes the dialog and passes that comment's id to
     * the callback, leaving the list untouched.
     */
    fun deleteData(index: Int, isOwn: Boolean, callback: ((id: String) -> Unit)) {
        if (isOwn && index == 0) {
            dismiss()
            callback.invoke(commentAdapter.data[index].id)
            return
        }
        // Removal is by element, so the first entry equal to the one at index is the one removed.
        commentAdapter.data.remove(commentAdapter.data[index])
        // The reply count is decremented on commentAdapter.data[0], the parent currently shown.
        commentAdapter.data[0].run { this.commentsNumber -= 1 }
        commentAdapter.notifyDataSetChanged()
    }

    /**
     * The window is stretched to full width and height, anchored at the bottom, and its decor
     * padding is removed so the content fills the window edge to edge.
     */
    private fun dialogParams() {
        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT//宽高可设置具体大小
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        lp.gravity = Gravity.BOTTOM
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        dialogWindow.attributes = lp
    }


}
