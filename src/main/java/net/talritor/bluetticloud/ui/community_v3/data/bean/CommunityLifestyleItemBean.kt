/*
 * Holds one community post with its counts and flags as nullable strings. isLike and postLikes
 * wrap likeFlag and totalEndorseCount, so callers can toggle likes as Boolean and Int.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class CommunityLifestyleItemBean(
    var actualEndorseCount: String?,
    val aitUserId: String?,
    val circlesName: String?,
    val clubId: String?,
    val commentCount: String?,
    val content: String? /* 帖子内容 */,
    val coverPicURL: String?,
    val fakeEndorseCount: String?,
    val hotCount: String?,
    val hyperlinkList: List<HyperLinkParam>?,
    val id: String,
    val labelId: String?,
    val labelManageMap: String?,
    val officialSign: String?,
    val picURL: String?,
    val publishTime: String?,
    val publisherAvatar: String?,
    val authorAvatar: String?,
    val publisherId: String?,
    val authorId: String?,
    val publisherName: String?,
    val authorName: String?,
    val readCount: String?,
    val recommend: String?,
    val sevenCommentCount: String?,
    val sevenEndorseCount: String?,
    val sevenReadCount: String?,
    val shelf: String?,
    val source: String?,
    val thirtyEndorseCount: String?,
    val title: String?,
    val top: String?,
    val type: String?,
    var likeFlag: String?,
    val videoURL: String?,
    var totalEndorseCount: String?,
    val mediaType: String?,
    val coverPhoto: String?
) {
    var isLike: Boolean
        get() {
            // Only "0" reads as liked; null or any other value reads as not liked.
            return likeFlag == "0"
        }
        set(value) {
            // Unliking writes "1", so a null flag becomes "1" once set.
            likeFlag = if (value) "0" else "1"
        }

    var postLikes: Int
        get() {
            // Null gives 0 and "12" gives 12; a non-numeric string makes toInt throw
            // NumberFormatException.
            return totalEndorseCount?.toInt() ?: 0
        }
        set(value) {
            // Setting 13 stores "13" but leaves actualEndorseCount and fakeEndorseCount unchanged.
            totalEndorseCount = value.toString()
        }

}
