package net.talritor.bluetticloud.ui.community.bean

/**
 * A like (receiving = true) or its removal on a post.
 */
data class BeanThumb(var postId: String?, var receiving: Boolean)
