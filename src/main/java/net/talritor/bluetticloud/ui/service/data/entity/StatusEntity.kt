/*
 * Describes one status step of an after-sale order and who made it.
 */
package net.talritor.bluetticloud.ui.service.data.entity

/**
 * Only the status code and its name are required; the other fields default to 0, null or an empty
 * list.
 */
data class StatusEntity(
        var afterSaleOrderStatus: Int, // 订单状态
        var afterSaleOrderStatusName: String, // 订单状态描述
        var operatorRole: Int = 0, // 操作者角色
        var operatorRoleName: String? = null, // 操作者角色名称
        var operatorId: String? = null, // 操作人id
        var operatorName: String? = null, // 操作人名称
        var operatingTime: String? = null, // 操作时间
        var remark: String? = null,
        var imgUrl: List<String> = mutableListOf()
)
