package net.talritor.bluetticloud.ui.community_v3.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityVoteOptionAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.CommonUtils
import net.talritor.bluetticloud.utils.XToastUtils

class CommunityPostDetailActivity : BaseFullActivity(), View.OnClickListener {

    lateinit var binding: CommunityV3PostLifeDetailActivityBinding

    private var voteOptionAdapter: CommunityVoteOptionAdapter? = null
    private var otherContent: String? = null

    var tempVoteOptionList: MutableList<DetailVoteOption> = mutableListOf()

    private val voteOptionList: MutableList<DetailVoteOption> = mutableListOf()


    /**
     * Fills the vote card from the post detail. Both communityVoteVO and openVote must be present,
     * or the whole block is hidden and no adapter or listeners are set up.
     */
    private fun initVoteInfo(model: PostLifeDetailBean) {
        val voteInfo = model.communityVoteVO
        if (voteInfo == null || model.openVote == null) {
            binding.llVoteInfo.visibility = View.GONE
            return
        }
        // Starts disabled. Only the selection listeners enable it, and only once at least one
        // option is chosen.
        binding.btnVote.isEnabled = false
        binding.tvVoteTitle.text = voteInfo.content ?: ""
        if (model.rewardsPointsFlag == true) {
            binding.ivVoteTag.setImageResource(R.mipmap.icon_has_reward_vote)
        } else {
            binding.ivVoteTag.setImageResource(R.mipmap.icon_community_vote_selected)
        }
        if (model.voteType?.toInt() == 0) {
            //单选
            binding.tvVoteType.text = getString(R.string.v3_community_single_choice_text)
        } else {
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

        // isVote must be non-null here and in the checks below; the !! throws otherwise.
        binding.btnVote.visibility =
            if (voteInfo.isVote!!) View.GONE else View.VISIBLE
        // voteType must be non-null. 0 means single choice, and any other value is treated as
        // multiple choice.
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
            // On a closed vote the time text stays visible only to users who voted.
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

                    // Any type other than 1 gets the show-after-result hint, and 1 gets the
                    // show-after-vote hint.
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
        voteOptionAdapter?.setOnItemSingleSelectedListener { _, _, selectedOptions ->
            tempVoteOptionList = selectedOptions.toMutableList()
            // A null voteStartFlag counts as started. Only an explicit false keeps the button
            // disabled.
            binding.btnVote.isEnabled =
                model.voteStartFlag != false && tempVoteOptionList.isNotEmpty()
        }

        //多选时记录选中的选项，有选中时才可投票
        voteOptionAdapter?.setOnItemMultiSelectedListener { _, _, selectedOptions ->
            tempVoteOptionList = selectedOptions.toMutableList()
            binding.btnVote.isEnabled =
                model.voteStartFlag != false && tempVoteOptionList.isNotEmpty()
        }
        //其他输入框内容变化时
        voteOptionAdapter?.setOnOtherInputChangedListener {
            otherContent = it
        }

        // Opens the screen for the "other" answers with this vote id, the post id and that
        // option's proportion.
        voteOptionAdapter?.setOnOtherClickListener { otherVodeId, otherProportion ->
            //点击选项为其他的时候，会回调
            val intent: Intent = Intent(this, VoteOtherContentActivity::class.java)
            intent.putExtra("voteId", otherVodeId)
            intent.putExtra("postId", model.id)
            intent.putExtra("proportion", otherProportion)
            startActivity(intent)
        }

        //我的投票按钮点击
        binding.btnVote.setOnClickListener {
            // Taps within 500 ms of the previous one are ignored, so a double tap cannot submit
            // twice.
            if (net.talritor.lib_base.utils.CommonUtils.isFastClicked(500L)) {
                return@setOnClickListener
            }
            //1、判断其他输入框是否必填
            if (model.otherRequiredStatus?.toInt() == 1) {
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
            // Disabled before createVote so a second tap cannot start another submission.
            binding.btnVote.isEnabled = false
            createVote(model)
        }


        //更新投票选项
        voteOptionList.clear()
        voteOptionList.addAll(voteInfo.options)
        voteOptionAdapter?.setList(voteOptionList)

        // A closed vote always shows percentages. The second argument tells the adapter whether
        // the current user is the post author.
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
     * For voteTimeType 0, it shows "start ~ end" before the vote starts and only the end time
     * after. For other types it shows the end time unless validDays is 0, and a null validDays
     * still shows it.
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

}
