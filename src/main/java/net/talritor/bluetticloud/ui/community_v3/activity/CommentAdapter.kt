/*
 * Binds each `HomePostCommentVO` to a comment row: avatar, name, content, time, counts, a
 * horizontal picture strip, the like state and a more-actions button. The adapter performs no
 * actions itself. Avatar, like, copy, delete and report taps are forwarded to the constructor
 * callbacks with the item's id, text, ownership or current list position. When `isShow` is true,
 * the first row also shows the "view all" block with the total count, and every other row has its
 * comment count cleared. `commentPicAdapter` is replaced on each bind, so it only refers to the
 * row currently being bound.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ThreadUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3RvItemCommentBinding
import net.talritor.bluetticloud.ui.community_v2.tools.getTimeForV3
import net.talritor.bluetticloud.ui.community_v3.adapter.CommentPictureAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.HomePostCommentVO
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3CommentMoreDialog
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.SavePhotoUtils
import net.talritor.bluetticloud.utils.XPopupUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.xpopup.CommunityImagePopup

class CommentAdapter(
    val clickAvatar: (String) -> Unit,
    val endorseOrNot: (String, Boolean, Int) -> Unit,
    val delete: (String, Int, Boolean) -> Unit,
    val copy: (String) -> Unit,
    val report: (Int) -> Unit,
    val isShow: Boolean = false
) : BaseQuickAdapter<HomePostCommentVO, BaseViewHolder>(
    R.layout.community_v3_rv_item_comment
) {

    /**
     * Reassigned at the start of every `convert` call. Outside `convert`, it points to whichever
     * row was bound last, not to any particular row.
     */
    private lateinit var commentPicAdapter: CommentPictureAdapter

    override fun convert(holder: BaseViewHolder, item: HomePostCommentVO) {

        val binding = CommunityV3RvItemCommentBinding.bind(holder.itemView)

        binding.ivUser.bluettiLoadAvatar(item.userVO?.avatar)

        //Click avatar to jump to others Home page
        binding.ivUser.setOnClickListener {
            clickAvatar(item.userVO.uid.toString())
        }

        binding.tvUser.text = item.userVO?.nickname

        // There are four cases: with or without a reply prefix, and with or without link
        // formatting. When `revieweeName` is set, the text shown is the format string filled with
        // the name and then the comment.
        if (item.revieweeName.isNullOrEmpty()) {
            if (item.hyperlinkList.isNullOrEmpty()) {
                binding.tvContent.text = item.contentsComments
            } else {
                binding.tvContent.text = CommonUtils.formatLinkText(
                    context,
                    item.contentsComments,
                    false,
                    item.hyperlinkList
                )
            }
        } else {
            val content = String.format(
                context.getString(R.string.v3_community_comment_value_value),
                item.revieweeName,
                item.contentsComments
            )
            if (item.hyperlinkList.isNullOrEmpty()) {
                binding.tvContent.text = content
            } else {
                binding.tvContent.text =
                    CommonUtils.formatLinkText(context, content, false, item.hyperlinkList)
            }
        }

        // Needed so that clickable spans produced by `formatLinkText` respond to taps. It is set
        // in all four cases.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        if (!item.commentTime.isNullOrEmpty()) {
            val time = context.getTimeForV3(item.commentTime)
            binding.tvDate.text = time
        }

        binding.tvComment.text = item.commentsNumber.toString()
        // Counts up to 999999 go through `formatK1`, and 1000000 and above go through `formatM1`.
        binding.tvLike.text = if(item.commentLikes < 1000000) NumberUtils.formatK1(item.commentLikes) else NumberUtils.formatM1(item.commentLikes)

        binding.rvCommentPic.apply {
            // A new picture adapter and a horizontal layout manager are created on every bind, so
            // a recycled row never shows the previous item's pictures.
            commentPicAdapter = CommentPictureAdapter()
            adapter = commentPicAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        if (!item.picList.isNullOrEmpty()) {
            binding.rvCommentPic.visibility = View.VISIBLE
            commentPicAdapter.setList(item.picList)
        } else {
            binding.rvCommentPic.visibility = View.GONE
        }

        // Saving reports its result through a callback. The result is posted to the UI thread
        // before the toast is shown. Both the success and failure paths cast `context` to
        // `Activity`, so the host context must be an `Activity`.
        commentPicAdapter.onCommentImageClickListener = { url ->
            XPopupUtils.showCommunityImagePopup(context, url, object : CommunityImagePopup.OnSaveImageListener {
                override fun onSaveImage(url: String) {
                    SavePhotoUtils.saveImageToGallery(context, url) { success ->
                        ThreadUtils.runOnUiThread {
                            if (success) {
                                XToastUtils.showSuccess(context as Activity, context.getString(R.string.common_save_success))
                            } else {
                                XToastUtils.showError(context as Activity, context.getString(R.string.common_save_failed))
                            }
                        }
                    }
                }
            })
        }

        binding.tvLike.isSelected = item.isLike

        // `getItemPosition` finds the item's index in the data. The block shows only for index 0
        // and only when `isShow` is true.
        binding.clViewAll.visibility = if (getItemPosition(item) == 0 && isShow) View.VISIBLE else View.GONE

        binding.tvCount.text = String.format(
            context.getString(R.string.community_v3_total_value_comments),
            item.commentsNumber
        )

        // The more-actions button is hidden whenever `BluettiUtils.isChinese()` returns true,
        // which removes copy, delete and report from the row.
        binding.ivDelete.visibility =
            if (BluettiUtils.isChinese()) View.GONE else View.VISIBLE

        binding.tvLike.setOnClickListener {
            // Passes the current `isLike` rather than the new value, so the caller decides how to
            // toggle. The position is looked up at tap time, so it follows later insertions and
            // removals.
            endorseOrNot(item.id, item.isLike, getItemPosition(item))
        }

        //Pop up more-actions dialog box (copy, delete, report)
        binding.ivDelete.setOnClickListener {
            // Callback order is copy, delete, then report. `isOwn` is given to the dialog and also
            // forwarded to `delete`.
            CommunityV3CommentMoreDialog(
                context as Activity, item.isOwn,{
                    copy(item.contentsComments)
                }, {
                    delete(item.id, getItemPosition(item), item.isOwn)
                }) {
                report(getItemPosition(item))
            }.showAtView(binding.ivDelete)
        }

        // This runs after the comment count is set above, so in `isShow` mode it overrides the
        // count with empty text on every row except the first.
        if(isShow && getItemPosition(item) != 0){
            binding.tvComment.text = ""
        }

    }

}
