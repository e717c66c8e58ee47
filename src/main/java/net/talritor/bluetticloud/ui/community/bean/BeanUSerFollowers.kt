/*
 * A single user's profile summary with follow count and two integer status fields.
 */
package net.talritor.bluetticloud.ui.community.bean

data class BeanUSerFollowers(var userId: String, var nickName: String, var avatar: String, var followCount: String, var isFollower: Int, var identity: Int)
