/*
 * Holds one wiki article's nullable text fields, its sort, useless and useful integers, and
 * extension data.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class WikiArticle(
    val title: String?,
    val content: String?,
    val modelWikiId: String?,
    val productModel: String?,
    val sort: Int,
    val useless: Int,
    val useful: Int,
    val extensionData: List<ExtensionData>
)
