/*
 * A model with its image fields, its list of Wikis and its extension data.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class WikiModelDetails(
    val id: String,
    val image: String,
    val imageUrl: String,
    val title: String,
    val wikis: List<Wikis>,
    val extensionData: List<ExtensionData>
)
