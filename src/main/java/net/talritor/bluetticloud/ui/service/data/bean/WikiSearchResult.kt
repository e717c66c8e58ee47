/*
 * A search result that keeps the matching models and the matching article summaries in two
 * separate lists.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class WikiSearchResult(
    val models: List<WikiModel>,
    val articles: List<WikiArticles>
)
