/*
 * Tells the second-level comment dialog that the comment at index is now liked.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

class RefreshEndorseLikedCallback(private val outer: CommunityPostDetailActivity, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        outer.secondCommentDialog.refreshEndorseData(index, true)
    }
}
