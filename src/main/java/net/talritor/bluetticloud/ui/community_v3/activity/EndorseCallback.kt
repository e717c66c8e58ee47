/*
 * Runs after a recommended post at a position is endorsed. It sets the row's likeFlag to "0", adds
 * one to its endorse count and redraws that row. It then sends the post's totals to addUpdateData
 * with the endorse flag true.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean

class EndorseCallback(
    private val moreLifeAdapter: MoreLifeAdapter,
    private val position: Int,
    private val outer: CommunityPostDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        moreLifeAdapter.data[position].likeFlag = "0"
        moreLifeAdapter.data[position].totalEndorseCount++
        moreLifeAdapter.notifyItemChanged(position)
        outer.addUpdateData(
            DetailBean(
                moreLifeAdapter.data[position].id,
                moreLifeAdapter.data[position].totalCommentCount,
                moreLifeAdapter.data[position].totalEndorseCount,
                true
            )
        )
    }
}
