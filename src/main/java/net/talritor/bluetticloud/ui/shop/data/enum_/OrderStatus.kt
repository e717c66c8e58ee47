package net.talritor.bluetticloud.ui.shop.data.enum_

/**
 * PAID is the state of an order awaiting receipt, not merely a paid one.
 */
enum class OrderStatus {
    /**已退款*/
    REFUNDED,

    /**已作废*/
    VOIDED,

    /**交易完成*/
    COMPLETED,

    /**待收货*/
    PAID
}
