package net.talritor.bluetticloud.ui.shop.data.bean

// 物流轨迹事件：description 描述，stage 阶段，time_iso 时间
data class LogisticsEvent(
    val description: String,
    val stage: String,
    val time_iso: String
)
