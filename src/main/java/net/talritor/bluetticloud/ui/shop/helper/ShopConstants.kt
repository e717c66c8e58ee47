/*
 * Holds shared string keys: the SP_ keys are the storage keys that ShopHelper.saveShopInfo writes,
 * and the others name an extra and an action.
 */
package net.talritor.bluetticloud.ui.shop.helper

object ShopConstants {
    const val SP_SHOP_INFO = "shop_info"
    const val SP_SHOP_CURRENCY_CODE = "shop_currency_code"
    const val SP_SHOP_CURRENCY_UNIT = "shop_currency_unit"
    const val EXTRA_ORDER_STATUS = "order_status"
    const val ACTION_BUCKS_COUPON_EXCHANGE_SUCCESS = "bucks_coupon_exchange_success"
}
