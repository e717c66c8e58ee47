/*
 * Pairs a target follow state with the uid it applies to.
 */
package net.talritor.bluetticloud.ui.community.bean

data class SubscribeBean(
    //要修改的关注状态
    var subscribe: Boolean,
    val uid: String?
)
