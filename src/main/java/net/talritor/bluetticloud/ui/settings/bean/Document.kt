package net.talritor.bluetticloud.ui.settings.bean

/**
 * A text document from the bucks service; content is HTML.
 */
data class Document(val content: String? = null)
