package net.talritor.bluetticloud.ui.community_v3.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3PostLifeDetailMoreDialog
import net.talritor.bluetticloud.utils.Logg
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    companion object {
        
        /**
         * 跳转
         */
        fun go(context: Activity, id: String) {
            // All three entry points use request code 1111, so callers tell them apart only by the
            // returned extras.
            context.startActivityForResult(Intent(context, CommunityPostDetailActivity::class.java).putExtra("postId", id), 1111)
        }

        /**
         * 跳转
         */
        fun go(context: Fragment, id: String) {
            context.startActivityForResult(Intent(context.requireContext(), CommunityPostDetailActivity::class.java).putExtra("postId", id), 1111)
        }

        /**
         * 跳转
         * @param postId 帖子id
         * @param commentId 评论id
         * @param secondCommentId 二级评论id
         */
        fun goForId(context: Activity, postId: String = "", commentId: String = "", secondCommentId: String = "") {
            // Because of the empty-string defaults, all three id extras are always present,
            // possibly empty.
            context.startActivityForResult(Intent(context, CommunityPostDetailActivity::class.java)
                    .putExtra("postId", postId)
                    .putExtra("commentId", commentId)
                    .putExtra("secondCommentId", secondCommentId), 1111)
            Logg.show("$postId $commentId $secondCommentId")
        }
    }

    
    lateinit var binding: CommunityV3PostLifeDetailActivityBinding
    lateinit var postId: String
    private lateinit var postType: CommunityV3Constant.Type
    private var commentsNumber = 0
    private var isEndorse = false
    private var isShelf = false
    private var isDelete = false
    private var isApproval = false

    
    lateinit var bean: PostLifeDetailBean

    
    override fun onClick(view: View) {
        // Taps within 500 ms of the previous one are dropped, so one tap cannot start two requests
        // or open two dialogs.
        if (CommonUtils.isFastClicked(500L)) return
        binding.apply {
            when (view.id) {
                toolBar.rightView.id -> {//头部弹窗
                    // This reads the lateinit bean, so the menu must not be opened before the post
                    // detail has been assigned.
                    CommunityV3PostLifeDetailMoreDialog(
                        this@CommunityPostDetailActivity,
                        isPublisher = bean.authorId == BluettiUtils.getUserId(), //是否是发布者
                        isNotApproval = bean.approvalStatus?.toInt() == 2, //是否打回
                        copy = {
                            val content: MutableList<String> = mutableListOf()
                            content.add(bean.title)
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
                            ShowDialogUtils.showCommonDialog(this@CommunityPostDetailActivity, content = text, img = R.mipmap.ic_community_detail_del, rightText = dialogRightText, leftText = dialogLeftText, cancelable = false) {
                                delete() {
                                    ToastUtils.showLong(if (postType == CommunityV3Constant.Type.POST) R.string.v3_community_post_delete else R.string.v3_community_life_delete)
                                    // Returning RESULT_OK with updateId tells the screen that
                                    // opened this one, with request code 1111, which post was
                                    // deleted.
                                    setResult(RESULT_OK, Intent().putExtra("updateId", postId))
                                    finish()
                                }
                            }
                        }
                    ).showAtView(toolBar.rightView)
                }
                tvLike.id -> {//点赞
                    // Likes are ignored while the post is shelved, deleted or under approval. The
                    // count and selection state stay unchanged.
                    if (!isShelf && !isDelete && !isApproval) {
                        if (isEndorse) cancelEndorse(postId) {
                            // The like count is read back from the label, so tvLike must hold a
                            // plain integer. toInt() throws on anything else. Example: "12"
                            // becomes "11".
                            tvLike.text = (tvLike.text.toString().toInt() - 1).toString()
                            isEndorse = false
                            tvLike.isSelected = isEndorse
                            // This passes the new count and like state to addUpdateData so they
                            // travel with the post id alongside the comment count.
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

    override fun onResume() {
        super.onResume()
        // Playback follows the activity: it resumes in onResume and pauses in onPause.
        binding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page tears the WebView down only when it is visible. It loads a blank page, clears
        // cache and history, and detaches it from clContent before destroy(), so destroy() never
        // runs on a view still attached to the layout.
        if (binding.webview.visibility == View.VISIBLE) {
            binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webview.clearCache(true)
            binding.webview.clearHistory()
            binding.clContent.removeView(binding.webview)
            binding.webview.destroy()
        }
        // The player is released on every destroy, whether or not the WebView was shown.
        binding.player.release()
    }
}
