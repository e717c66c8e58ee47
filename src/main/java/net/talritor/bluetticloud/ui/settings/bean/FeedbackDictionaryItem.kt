/*
 * One option held as a nullable name and value pair.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class FeedbackDictionaryItem(
    val name: String?,
    val value: String?
)
