/*
 * A post record: author, topic, content, creation time and image URLs.
 */
package net.talritor.bluetticloud.ui.community.bean

/**
 * All fields are required and non-null, with no defaults; isThumb and isFollower are Int, not
 * Boolean.
 */
data class UserInfoInvation(
    var postType: String,
    var id: String,
    var topicName: String,
    var userId: String,
    var nickName: String,
    var content: String,
    var creTime: String,
    var thumb: String,
    var location: String,
    var recommend: String,
    var topicId: String,
    var avatar: String,
    var isThumb: Int,
    var isFollower: Int,
    var imageUrlList: List<String>
)
