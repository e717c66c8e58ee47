package net.talritor.bluetticloud.ui.shop.data.enum_

/**发货状态*/
enum class ShippingStatus {
    /**
     * "Not shipped" and "shipped" each have two constants, so a check for either state may need to
     * match both.
     */
    WAIT_FOR_DELIVER, //待发货
    WAIT_FOR_RECEIPT, //待收货
    UNFULFILLED, //未发货
    FULFILLED //已发货
}
