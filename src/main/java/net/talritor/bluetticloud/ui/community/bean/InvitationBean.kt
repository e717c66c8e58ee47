package net.talritor.bluetticloud.ui.community.bean

import java.io.Serializable

/**
 * A post (moment) of the feed: its author, topic, text, pictures and likes. Serializable, as it
 * travels between the screens in an intent.
 */
data class InvitationBean(
    var postId: String = "",
    var author: Author? = null,
    var topic: Topic? = null,
    var topicGroup: TopicGroup? = null,
    var content: String = "",
    var creTime: String? = null,
    var thumbQty: String = "0",
    var thumbByUser: Boolean = false,
    var postQty: String? = null,
    var postThumbnails: MutableList<String>? = null,
    var url: String? = null
) : Serializable
