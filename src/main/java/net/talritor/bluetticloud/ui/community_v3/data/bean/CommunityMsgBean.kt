/*
 * Holds a single record of text fields as an immutable value with no behaviour of its own; every
 * field except enable and type may be null, so readers must handle missing strings.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

/**
 * Kotlin generates equals, hashCode, toString, copy and componentN from all twenty constructor
 * properties, so two instances with the same field values compare equal.
 */
data class CommunityMsgBean(
    val content: String?,
    val creBy: String?,
    val creTime: String?,
    val createTimestamp: String?,
    val enable: Int,
    val id: String?,
    val modBy: String?,
    val modTime: String?,
    val targetSourceCancelSign: String?,
    val targetSourceId: String?,
    val targetUserId: String?,
    val thirdAccountCancelSign: String?,
    val thirdCommentCancelSign: String?,
    val thirdSourceId: String?,
    val thirdUserId: String?,
    val thirdUserIdAvtarUrl: String?,
    val thirdUserName: String?,
    val type: Int,
    val thirdSourcePostLifeId: String?,
    val firstCommentId: String?
)
