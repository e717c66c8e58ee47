/*
 * Groups a mutable list of Parcel entries under one date.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ParcelList(
        var date: String,
        var list: MutableList<Parcel>
)
