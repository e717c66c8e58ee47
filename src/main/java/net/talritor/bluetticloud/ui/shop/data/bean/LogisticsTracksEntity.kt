package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * 物流追踪记录详情
 * @property context 物流状态
 * @property location 物流地点
 * @property time 物流时间
 * @property status 当前物流状态
 * @property isSelect 是否是当前哪一步状态
 */
data class LogisticsTracksEntity(
    val context: String, //物流状态
    val location: String, //物流地点
    val time: String, //物流时间
    val status: String, //当前物流状态
    val isSelect: Boolean //是否是当前哪一步状态
)
