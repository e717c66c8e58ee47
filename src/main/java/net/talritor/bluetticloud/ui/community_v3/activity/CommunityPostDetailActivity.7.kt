package net.talritor.bluetticloud.ui.community_v3.activity

import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.DictionaryName
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.view.CommunityV3ReportDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    private var postType: CommunityV3Constant.Type? = null

    private var isShelf = false
    private var isApproval = false
    private var isDelete = false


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
        // The delete request is sent only after the user confirms; each confirmation observes a
        // new result LiveData tied to this activity's lifecycle.
        ShowDialogUtils.showCommonDialog(
            context = this,
            content = getString(R.string.v3_community_delete_tips),
            contentImg = R.mipmap.ic_community_detail_del,
            positiveButtonText = getString(R.string.v3_community_confirm),
            negativeButtonText = getString(R.string.v3_community_cancel),
            positiveButtonClick = {
                val delResultLiveData = communityV3ViewModel.delComment(id)
                delResultLiveData.observe(
                    this,
                    DeleteCommentHandler(isFirstClass, this, secondIndex, isOwn, id)
                )
            }
        )
    }

    fun endorse(id: String, isComment: Boolean = false, callback: () -> Unit) {
        // When isChinese() is true, endorsing is a silent no-op and the callback never runs;
        // cancelEndorse and reportList do the same.
        if (BluettiUtils.isChinese()) {
            return
        }
        // 点赞
        val type = if (isComment) {
            CommunityV3Constant.EndorseType.COMMENT.value
        } else {
            // A null postType, or any type other than POST and IDEA, is endorsed as LIFE.
            when (postType) {
                CommunityV3Constant.Type.POST -> CommunityV3Constant.EndorseType.POST.value
                // IDEA posts send the literal type "4" instead of an EndorseType value.
                CommunityV3Constant.Type.IDEA -> "4"
                else -> CommunityV3Constant.EndorseType.LIFE.value
            }
        }

        val endorseResultLiveData = communityV3ViewModel.endorse(id, type)
        endorseResultLiveData.observe(this) {
            if (it is ApiResult.Success) {
                // For IDEA posts, a successful endorse also posts "1" on the
                // COCREATE_POST_ADMIRE_SUCCESS bus channel before the caller's callback runs.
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

    fun cancelEndorse(id: String, callback: () -> Unit) {
        if (BluettiUtils.isChinese()) {
            return
        }
        // 取消点赞
        val cancelEndorseResultLiveData = communityV3ViewModel.cancelEndorse(id)
        cancelEndorseResultLiveData.observe(this,CancelEndorseHandler(callback,this))
    }

    fun reportList(id: String, type: Int) {
        if (BluettiUtils.isChinese()) {
            return
        }

        val dataLiveData =
            viewModel.lookup(DictionaryName.CommunityReportType.value)

        dataLiveData.observe(this, Observer {
            if (it is ApiResult.Success) {
                val data = it.data
                // The report dialog opens only on success with non-null dictionary data; errors
                // show nothing here.
                data?.let { itResponse ->
                    val dialog = CommunityV3ReportDialog(this,
                        itResponse,ReportSelectHandler(this,id,type))
                    dialog.show()
                }
            }
        })
    }

    /**
     * Unlike reportList, this has no locale guard, and reason defaults to an empty string.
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


}
