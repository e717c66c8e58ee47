/*
 * Reloads the replies of the stored top-level comment, passing -1 as the second argument.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

class SecondCommentRetryCallback(
    private val outer: CommunityPostDetailActivity,
    private val firstCommentsId: String
) : Function0<Unit> {
    override fun invoke() {
        outer.secondClassComment(firstCommentsId, -1)
    }
}
