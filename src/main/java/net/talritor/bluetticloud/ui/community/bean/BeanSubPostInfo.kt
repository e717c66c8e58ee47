package net.talritor.bluetticloud.ui.community.bean

/**
 * One part of a text/photo post, in order: a text, or a picture ("Image") named by its upload id.
 */
data class BeanSubPostInfo(
    var postText: String? = null,
    var index: Int = 0,
    var type: String = "Text",
    var preUploadFileId: String? = null
)
