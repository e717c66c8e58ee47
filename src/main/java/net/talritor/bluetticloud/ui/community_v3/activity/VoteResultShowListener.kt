/*
 * Takes the result-display choice from the VoteResultShowPopup, stores it on the activity as
 * resultPresentationType, and sets the label of the result row to match.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ActivityPublishVoteBinding
import net.talritor.bluetticloud.widget.xpopup.VoteResultShowPopup

class VoteResultShowListener(private val activity: PublishVoteActivity,private val binding: ActivityPublishVoteBinding) : VoteResultShowPopup.onVoteResultShowListener {
    override fun onVoteResult(type: Int) {
        activity.resultPresentationType = type
        // Only 0 gives the label for showing results after the vote ends. Any other value, not
        // just 1, gives the after-voting label.
        if (type == 0) {
            //投票结束后显示
            binding.itemVoteResult.text = activity.getString(R.string.v3_community_show_after_result_text)
        } else {
            binding.itemVoteResult.text = activity.getString(R.string.v3_community_show_after_vote_text)
        }
    }

}
