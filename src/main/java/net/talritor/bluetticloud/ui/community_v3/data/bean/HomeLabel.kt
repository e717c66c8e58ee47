/*
 * Pairs a required label id with a display name that may be null.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

data class HomeLabel(
    val labelId: String,
    val labelName: String?,
)
