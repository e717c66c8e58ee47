/*
 * Read-only data record; every field defaults to an empty string, so it can be built without
 * arguments.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class VoteOtherModel (
    val creTime: String = "",
    val id: String = "",
    val otherContent: String = "",
    val postLifeId: String = "",
    val titleId: String = "",
    val uid: String = "",
    val voteId: String = ""
)
