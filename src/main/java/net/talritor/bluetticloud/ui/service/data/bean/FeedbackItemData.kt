/*
 * Holds one named option whose value and selection state can change in place.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class FeedbackItemData(
    val name: String?,
    var value: String?,
    var isSel: Boolean = false
)
