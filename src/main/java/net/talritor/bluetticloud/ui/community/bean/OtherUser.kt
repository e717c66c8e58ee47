/*
 * Another user's profile fields, all read-only except identity, which can be reassigned.
 */
package net.talritor.bluetticloud.ui.community.bean

data class OtherUser(
    val uid: String,
    val nickName: String,
    val avatar: String,
    val sex: Int,
    val email: String,
    var identity: Int
)
