/*
 * Holds a like action's success flag and an optional ActionSummary.
 */
package net.talritor.bluetticloud.ui.community_v2.bean

data class LikeData(
    val success: Boolean,
    val actionsSummary: ActionSummary?
)
