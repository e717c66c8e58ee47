package net.talritor.bluetticloud.ui.vpp.data

/**
 * 事件实体
 */
data class EntryEvent(
    val actions: List<EntryAction> = listOf(),  // 事件动作
    val createdAt: String = "",                   // 创建时间
    val endsAt: String = "",                    // 结束时间
    val flipDispatchEventId: String = "",      // 翻转调度事件id
    val startsAt: String = "",                // 开始时间
    val status: String = "",                   // 状态
    val totalPowerWatts: Int = 0,        // 总功率
    val updatedAt: String = ""    // 更新时间
)
