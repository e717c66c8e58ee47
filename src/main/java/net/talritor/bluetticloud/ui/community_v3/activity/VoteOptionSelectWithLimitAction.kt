/*
 * Toggles vote options for a multiple-choice vote and undoes any tap that would go past the post's
 * maximum option count. Each tap adds or removes the option in the activity's paired selectOptions
 * and tempVoteOptionList lists. The code then checks the limit and restyles the vote button from
 * the selection size. Taps before voting starts only show a toast and reset the row.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * vote option item click: multiple selection, rejected when exceeding the maximum
 */
class VoteOptionSelectWithLimitAction(
    private val binding: CommunityV3PostLifeDetailActivityBinding,
    private val model: PostLifeDetailBean,
    private val activity: CommunityPostDetailActivity
) : Function3<DetailVoteOption, Int, Boolean, Unit> {

    override fun invoke(it: DetailVoteOption, position: Int, isAdd: Boolean) {
        // Only voteStartFlag equal to true allows selection; null counts as not started.
        if (model.voteStartFlag == true) {
            if (activity.selectOptions.contains(it.id)) {
                activity.selectOptions.remove(it.id)
                activity.tempVoteOptionList.remove(it)
            } else {
                // Unlike the single-choice action, earlier picks are kept, so the selection can
                // briefly grow past the limit until the check below.
                activity.selectOptions.add(it.id!!)
                activity.tempVoteOptionList.add(it)
            }


            // The check runs after the toggle, so only a new pick can trip it, because a removal
            // shrinks the selection.
            if (activity.bean.maxOptionsNum != null
                && activity.selectOptions.size > model.maxOptionsNum!!
            ) {
                // For example, with maxOptionsNum 2 and two picks, a third tap makes size 3 > 2,
                // so the pick is removed again, an error toast names the limit and the row is
                // reset.
                activity.selectOptions.remove(it.id)
                activity.tempVoteOptionList.remove(it)
                XToastUtils.showError(
                    activity, activity.getString(
                        R.string.v3_community_most_select_text,
                        model.maxOptionsNum.toString()
                    )
                )
                activity.voteOptionAdapter?.updateOptionState(position, false)
                activity.voteOptionAdapter?.getItem(position)?.isOtherSelected = false
                activity.voteOptionAdapter?.notifyItemChanged(position)
                // Returning skips the restyle, which leaves the button as the remaining picks set
                // it.
                return
            }

            if (activity.selectOptions.size > 0) {
                binding.btnVote?.setTextAppearance(
                    activity,
                    R.style.commonButtonStyle
                )
                binding.btnVote?.setBackgroundResource(
                    R.drawable.btn_primary_bg_selector_v3
                )
                binding.btnVote.isEnabled = true
            } else {
                binding.btnVote?.setTextAppearance(
                    activity,
                    R.style.communityVoteButtonUnselectStyle
                )
                binding.btnVote?.setBackgroundResource(
                    R.drawable.shape_corner_bg_secondary
                )
                binding.btnVote.isEnabled = false
            }
        } else {
            XToastUtils.show(
                activity,
                activity.getString(R.string.v3_community_vote_not_start_text)
            )
            // Resets the tapped row so it does not look selected.
            activity.voteOptionAdapter?.updateOptionState(position, false)
            activity.voteOptionAdapter?.getItem(position)?.isOtherSelected = false
            activity.voteOptionAdapter?.notifyItemChanged(position)
        }
    }
}
