/*
 * Plain data holder for a user's avatar, nickname and uid, each of which may be null.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class AitUserId (
    val avatar: String?,
    val nickname: String?,
    val uid: String?
)
