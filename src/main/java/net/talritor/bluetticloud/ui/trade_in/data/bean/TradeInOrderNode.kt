/*
 * Pairs a node type and optional name with its child nodes.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

data class TradeInOrderNode(
    val type: Int,
    val typeName: String?,
    // 子节点列表
    val childNodeList: List<TradeInOrderNodeChild>,
)
