/*
 * Toggles a vote option for a single-choice vote and keeps the vote button in step with the
 * selection. The activity's selectOptions ids and tempVoteOptionList options are edited together,
 * so both record the same current pick. A tap before voting starts changes neither list; it shows
 * a toast and resets that row.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommunityV3PostLifeDetailActivityBinding
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailVoteOption
import net.talritor.bluetticloud.ui.community_v3.data.bean.PostLifeDetailBean
import net.talritor.bluetticloud.utils.XToastUtils

/**
 * vote option item click: single selection
 */
class VoteOptionSelectAction(
    private val model: PostLifeDetailBean,
    private val activity: CommunityPostDetailActivity,
    private val binding: CommunityV3PostLifeDetailActivityBinding
) : Function3<DetailVoteOption, Int, Boolean, Unit> {

    override fun invoke(it: DetailVoteOption, position: Int, isAdd: Boolean) {
        // Only an explicit true counts as started; false or null falls through to the not-started
        // branch.
        if (model.voteStartFlag == true) {
            if (activity.selectOptions.contains(it.id)) {
                activity.selectOptions.remove(it.id)
                activity.tempVoteOptionList.remove(it)
            } else {
                // Clearing before adding keeps at most one option selected, so tapping another
                // option replaces the previous pick.
                activity.selectOptions.clear()
                activity.tempVoteOptionList.clear()
                // Throws if the tapped option has no id.
                activity.selectOptions.add(it.id!!)
                activity.tempVoteOptionList.add(it)
            }
            // For example, deselecting the only pick leaves size 0, so the button is greyed out
            // and disabled until another option is chosen.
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
            // The adapter row is reset so the rejected tap does not look selected.
            activity.voteOptionAdapter?.updateOptionState(position, false)
            activity.voteOptionAdapter?.getItem(position)?.isOtherSelected = false
            activity.voteOptionAdapter?.notifyItemChanged(position)
        }
    }
}
