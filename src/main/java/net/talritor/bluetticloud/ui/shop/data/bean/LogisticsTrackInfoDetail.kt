package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * 物流轨迹详情数据
 */
data class LogisticsTrackInfoDetail(
    val tracking: LogisticsTracking
)
