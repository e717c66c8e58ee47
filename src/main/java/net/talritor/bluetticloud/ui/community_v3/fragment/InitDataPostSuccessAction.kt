/*
 * Runs after a post is submitted: it closes the loading dialog, deletes the temporary base64 file
 * and broadcasts events on LiveEventBus. Only a non-empty post id counts as success. Success
 * brings a toast, the success events, and the detail page of the new post.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import com.blankj.utilcode.util.FileUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * 提交动态后的操作
 */
internal class InitDataPostSuccessAction(private val fragment: CommunityPostCreateFragmentV3) : (String?) -> Unit {
    override fun invoke(postId: String?) {
        fragment.loadingDialog.close()
        FileUtils.delete(fragment.base64TempPath)
        // This fires whenever the post was edited, even when postId is null or empty.
        if (fragment.isEdited) {
            LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java).post(true)
        }
        if (!postId.isNullOrEmpty()) {
            XToastUtils.showSuccess(fragment.requireActivity(), fragment.getString(R.string.v3_community_posted_succ))
            LiveEventBus.get("POST_CREATE_SUCCESS", String::class.java).post(postId)
            // 如果是共创帖子
            if (fragment.viewModel.type == CommunityV3Constant.Type.IDEA.value) {
                // 发送共创帖子发布成功的事件
                LiveEventBus.get("COCREATE_POST_SUCCESS", String::class.java).post("4")
            }
            // The detail page is started before finish(), so the create screen closes and the new
            // post stays on screen.
            CommunityPostDetailActivity.go(fragment.requireActivity(), postId)
            fragment.requireActivity().finish()
        }
    }
}
