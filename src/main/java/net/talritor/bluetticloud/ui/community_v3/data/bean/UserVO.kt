/*
 * Read-only data record; avatar defaults to empty yet, like uid, accepts null.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class UserVO(
    val avatar: String? = "",
    val nickname: String,
    val uid: String?
)
