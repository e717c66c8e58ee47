/*
 * Declares one data class that carries a post record's author, club, text, media, publishing,
 * ranking and comment and endorsement counts, with every property non-nullable and none given a
 * default, so every value must be supplied when an instance is built.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

/**
 * Only likeFlag and totalEndorseCount are var, so only those two can change on an existing
 * instance. Data class equals and hashCode cover every constructor property, so changing either
 * one alters equality and the hash code, which matters if an instance is held in a hashed
 * collection.
 */
data class PostLifeRecommendBean(
    val aitUserId: String,
    val authorId: String,
    val avatarUrl: String,
    val clubId: String,
    val clubName: String,
    val content: String,
    val creBy: String,
    val creTime: String,
    val editFlag: String,
    val enable: Int,
    val fakeEndorseCount: Int,
    val focus: Int,
    val id: String,
    val labelId: String,
    val labelNames: List<String>,
    var likeFlag: String,
    val modBy: String,
    val modTime: String,
    val authorName: String,
    val authorAvatar: String,
    val officialSign: String,
    val picURL: String,
    val picURLList: List<String>,
    val publishTime: String,
    val publishTimestamp: Int,
    val publisherId: String,
    val publisherNickName: String,
    val recommend: String,
    val recommendRank: Int,
    val shelf: String,
    val source: String,
    val title: String,
    val top: String,
    val totalCommentCount: Int,
    var totalEndorseCount: Int,
    val type: String,
    val unShelfReason: String,
    val videoURL: String
)
