/*
 * Pairs a tracking number with its detailed tracking record.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Neither field is nullable.
 */
data class OrderLogisticsTrackInfo(
    val number: String,
    val track_info: LogisticsTrackInfoDetail
)
