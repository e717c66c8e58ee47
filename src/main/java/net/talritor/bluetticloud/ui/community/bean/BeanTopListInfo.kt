package net.talritor.bluetticloud.ui.community.bean

/**
 * The topic groups, each with its topics.
 */
data class BeanTopListInfo(var content: MutableList<ContentBean> = mutableListOf())
