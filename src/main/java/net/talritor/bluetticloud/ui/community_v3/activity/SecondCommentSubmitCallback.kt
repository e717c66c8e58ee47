/*
 * Sends a reply written in the second-level dialog as a comment, forwarding the content, target
 * id, user id and links along with true. The result goes to SecondCommentLoadedCallback for the
 * stored top-level comment id.
 */
package net.talritor.bluetticloud.ui.community_v3.activity

import net.talritor.bluetticloud.ui.community_v3.data.bean.HyperLinkParam

class SecondCommentSubmitCallback(
    private val outer: CommunityPostDetailActivity,
    private val firstCommentsId: String
) : Function5<String, String, String, Int, MutableList<HyperLinkParam>, Unit> {
    override fun invoke(
        content: String,
        id: String,
        userId: String,
        index: Int,
        hyperLinkList: MutableList<HyperLinkParam>
    ) {
        with(outer) {
            comment(
                content,
                id,
                userId,
                hyperLinkList,
                true,
                SecondCommentLoadedCallback(
                    outer,
                    firstCommentsId
                )
            )
        }
    }
}
