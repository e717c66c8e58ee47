package net.talritor.bluetticloud.ui.shop.activity

/**
 * Codes 0 to 3 equal each constant's ordinal; callers read value.
 */
enum class PayType(val value: Int) {
    SHOP(0),// 购买
    PARTNER_DEPOSIT(1), // 押金
    PARTNER_CREATE(2), // 申请成为合作伙伴
    TRADE_IN(3) // 购买时以旧换新
}
