/*
 * Top-level wiki index holding the list of product series, each with its own models.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class WikiIndex(
    val series: List<WikiSeries>,
)
