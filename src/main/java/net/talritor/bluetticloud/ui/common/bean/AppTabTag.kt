/*
 * Immutable value type pairing an optional url with optional start and end time strings, all null
 * by default.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppTabTag(
    val url: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
)
