package net.talritor.bluetticloud.ui.settings.bean

/**
 * All fields are non-null with no defaults, so every value must be supplied.
 */
data class Days(
    val no: Int, //天次
    val name: String, //描述
    val points: Int, //分值
    val signStatus: Int, //当天签到状态
    val extraStatus: Int, //额外积分抽奖状态
)
