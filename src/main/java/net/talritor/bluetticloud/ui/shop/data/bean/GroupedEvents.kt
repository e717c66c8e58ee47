/*
 * Pairs one date string with the InnerTracks entries listed under it.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GroupedEvents(
    val date:String,
    val events:List<InnerTracks>
)
