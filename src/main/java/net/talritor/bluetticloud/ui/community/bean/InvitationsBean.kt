package net.talritor.bluetticloud.ui.community.bean

/**
 * One page of posts.
 */
data class InvitationsBean(
    var content: MutableList<InvitationBean> = mutableListOf(),
    var last: Boolean = true,
    var totalPages: Int = 0,
    var totalElements: String? = null
)
