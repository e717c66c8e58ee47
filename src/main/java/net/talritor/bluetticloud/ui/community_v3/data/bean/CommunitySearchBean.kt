/*
 * Holds one community search result as a data class; its string fields default to empty and its
 * integer fields to zero.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

/**
 * rewardsPointsFlag is the only var and the only parameter without a default, so every constructor
 * call must pass it, even as null.
 */
data class CommunitySearchBean(
    val aitUserId: String = "",
    val approvalStatus: Int = 0,
    val authorId: String = "",
    val clubId: String = "",
    val content: String = "",
    val coverPhoto: String = "",
    val fakeEndorseCount: Int = 0,
    val hyperlinkListJson: String = "",
    val id: String = "",
    val labelId: String = "",
    val mediaId: String = "",
    val mediaType: Int = 0,
    val officialSign: String = "",
    val picURL: String = "",
    val publishTime: String = "",
    val publisherId: String = "",
    val recommend: String = "",
    val recommendRank: Int = 0,
    val shelf: String = "",
    val source: String = "",
    val title: String = "",
    val top: String = "",
    val type: String = "",
    val openVote: Int = 0,
    val voteTitle: String = "",
    var rewardsPointsFlag: Boolean?,
    val unShelfReason: String = "",
)
