/*
 * A product series with a nullable model list and an expended flag, the only mutable property.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class WikiSeries(
    val id: String,
    val title: String,
    val models: List<WikiModel>?,
    var expended: Boolean
)
