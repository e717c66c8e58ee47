/*
 * Holds one entry's time and info text as plain strings.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class InnerTracks(
    val time:String,
    val info:String,
)
