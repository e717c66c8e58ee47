/*
 * Applies a successful endorsement cancel to one row of the more-life list by updating that row's
 * like flag and endorse count and then redrawing it.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean

class CancelEndorseCallback(
    private val moreLifeAdapter: MoreLifeAdapter,
    private val position: Int,
    private val outer: CommunityPostDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        moreLifeAdapter.data[position].likeFlag = "1"
        moreLifeAdapter.data[position].totalEndorseCount--
        moreLifeAdapter.notifyItemChanged(position)
        // Reports the row's id and new comment and endorse counts to the activity, with the like
        // state set to false.
        outer.addUpdateData(
            DetailBean(
                moreLifeAdapter.data[position].id,
                moreLifeAdapter.data[position].totalCommentCount,
                moreLifeAdapter.data[position].totalEndorseCount,
                false
            )
        )
    }
}
