/*
 * Wraps a list of Content entries; the list itself is non-nullable.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class JournalBean(
    val content: List<Content>
)
