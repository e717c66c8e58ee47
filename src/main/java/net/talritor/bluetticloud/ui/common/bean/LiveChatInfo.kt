/*
 * Immutable value type: isSupport must be given, url defaults to null and tagIconVisible to false.
 */
package net.talritor.bluetticloud.ui.common.bean

data class LiveChatInfo(
    val isSupport: Boolean,
    val url: String? = null,
    val tagIconVisible: Boolean = false
)
