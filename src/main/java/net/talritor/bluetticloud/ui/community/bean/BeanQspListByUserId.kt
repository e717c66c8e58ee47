package net.talritor.bluetticloud.ui.community.bean

/**
 * A user's page: the author, how they relate to the signed-in user (0 none, 1 followed, 2 follows
 * me, 3 friends), their counts and one page of their posts.
 */
data class BeanQspListByUserId(
    var author: Author? = null,
    var relationship: Int = 0,
    var postQty: String? = null,
    var followerQty: String? = null,
    var followingQty: String? = null,
    var posts: InvitationsBean = InvitationsBean(),
    var content: MutableList<InvitationBean> = mutableListOf(),
    var last: Boolean = true
)
