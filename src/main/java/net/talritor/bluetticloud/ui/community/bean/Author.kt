/*
 * Holds a post author's profile in mutable fields, made Serializable for Java serialization.
 */
package net.talritor.bluetticloud.ui.community.bean

import java.io.Serializable

data class Author(
    var avatar: String,
    /**
     * 昵称
     */
    var nickName: String,
    var email: String,
    var sex: Int,
    var uid: String,
    var identity: Int,
    var isFollower: Int
) : Serializable
