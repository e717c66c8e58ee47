package net.talritor.bluetticloud.ui.trade_in.data.bean

// 回收单数据
data class TradeInRecycleOrderSub(
    // 运费
    val actualFreight: Double,
    // 创建时间
    val applyDate: String,
    // 申请人
    val applyUserName: String,
    // 申请人Uid
    val applyUserUid: String,
    // 订单编号
    val orderNo: String,

    // rmaNo
    val rmaNo: String,
    // 站点
    val siteId: String,

    // 物流公司
    val logisticsCompany: String,
    // 物流状态
    val logisticsStatus: Int,
    // 物流状态描述
    val logisticsStatusMessage: String?,
    // 物流单号
    val shippingOrderNo: String?,
    // 回收单状态
    val recycleOrderStatus: Int,
    // 回收单状态描述
    val recycleOrderStatusMessage: String?,
    // 审核状态
    val reviewStatus: Int,
    // 审核状态描述
    val reviewStatusMessage: String?,
    // 处理节点列表
    val recycleOrderNodeVOList: List<TradeInOrderNode>,
)
