/*
 * Runs when a vote is published. It passes through four nested checks on the activity (options,
 * choose type, end time, end tag), each taking the rest of the work as its callback. When all four
 * pass, it fills the activity's model from the form and the activity's fields, returns the model
 * as the voteModel extra with PUBLISH_VOTE_CODE, and finishes the activity. If any check never
 * calls its callback, nothing is written and the screen stays open.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBinding
import net.talritor.bluetticloud.utils.CommonUtils

class VoteSubmitCheckAction(
    private val activity: PublishVoteActivity,
    private val binding: ActivityPublishVoteBinding,
) : () -> Unit {

    override fun invoke() {
        activity.checkOptions(binding) {
            //有效性判定
            activity.checkChooseType {
                activity.checkEndTime {
                    activity.checkEndTag {
                        val model  = activity.model
                        // Every write goes through model?., so a null model skips all of them, but
                        // the intent below still carries activity.model.
                        model?.title = binding.itemTitle?.editTextView?.text.toString()
                        model?.otherEnableStatus = activity.otherEnableStatus
                        //添加选项信息
                        model?.voteOptionRequests?.clear()
                        // The options list is replaced with a fresh mutable list from
                        // getAllOptions(), so the custom other option can be appended to it when
                        // otherEnableStatus is 1.
                        model?.voteOptionRequests = activity.getAllOptions().toMutableList()
                        if (activity.otherEnableStatus == 1) {
                            //开启自定义选项权限
                            model?.voteOptionRequests?.add(activity.addOtherOption())
                        }
                        model?.openVote = 1
                        //投票时间选择类型
                        model?.validDays = activity.showValidDays //天数
                        model?.voteTimeType = activity.voteTimeType //投票类型
                        // A timestamp of 0 means unset and is sent as an empty string. Otherwise
                        // it is formatted as yyyy-MM-dd HH:mm:ss, and the raw values also go out
                        // in startTimeStamp and endTimeStamp.
                        model?.voteStartTime =
                            if (activity.startTimestamp == 0L) "" else CommonUtils.formatTimestamp(
                                activity.startTimestamp, "yyyy-MM-dd HH:mm:ss"
                            )
                        model?.voteEndTime =
                            if (activity.endTimestamp == 0L) "" else CommonUtils.formatTimestamp(
                                activity.endTimestamp, "yyyy-MM-dd HH:mm:ss"
                            )
                        model?.startTimeStamp = activity.startTimestamp
                        model?.endTimeStamp = activity.endTimestamp
                        //结果展示
                        model?.resultPresentationType =
                            activity.resultPresentationType //0投票结束后显示，1投票后显示
                        model?.maxOptionsNum = activity.maxOptionsNum
                        model?.otherEnableStatus = activity.otherEnableStatus // 是否启用自定义选项 1开启
                        LogUtils.d("发布投票:" + activity.model.toString())
                        val intent = Intent()
                        intent.putExtra("voteModel", activity.model)
                        // The result code is PUBLISH_VOTE_CODE, so the caller has to match that
                        // constant to read the voteModel extra.
                        activity.setResult(PublishVoteActivity.PUBLISH_VOTE_CODE, intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
