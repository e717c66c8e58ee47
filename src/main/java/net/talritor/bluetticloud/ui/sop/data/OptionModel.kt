package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * 列表中网络数据需要列表中可修改的属性
 */
data class OptionModel(var isAnswer: Boolean, val item: String, val itemImageUrl: String, val index:Int) :
    Serializable
