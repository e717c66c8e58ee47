/*
 * Holds a wiki's id, title and its list of WikiArticles entries.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class Wikis(val id: String, val title: String, val articles: List<WikiArticles>)
