/*
 * Groups home entries under a named, ordered notice section; only isSel is mutable.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class CommunityHomeNoticeBean(
    val creTime: String?,
    val discourseNotices: List<CommunityHomeBean>?,
    val id: String,
    val name: String?,
    val order: Int?,
    var isSel: Boolean?
)
