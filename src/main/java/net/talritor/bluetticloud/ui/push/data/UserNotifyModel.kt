package net.talritor.bluetticloud.ui.push.data

import net.talritor.bluetticloud.data.model.BannerBean

/**
 * 消息列表
 * */
data class UserNotifyModel(
    val category: Int = 0,
    val dataMessage: Any? = null,
    val id: String = "",
    val jumpResources: BannerBean = BannerBean(),
    val message: String = "",
    val pushTime: String = "",
    val serviceText: String = "",
    val service: Int = 0,
    val taskId: String = "",
    val notifyId: String = "",
    var readStatus: Boolean = false,
    val title: String = ""
)
