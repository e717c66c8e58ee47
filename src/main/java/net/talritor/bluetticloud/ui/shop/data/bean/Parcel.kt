/*
 * Holds a date, time and address for one parcel entry.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class Parcel(
        var date: String,
        var time: String,
        val addr: String
)
