/*
 * Holds one trade-in recycle order as an immutable value: the recycled device, the user's address
 * and questionnaire answers, payment, recheck and disagreement fields, their coupons, and the
 * nested order and logistics records.
 */
package net.talritor.bluetticloud.ui.trade_in.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * Only userAddressInfo has a default, so callers must pass every other property. Amounts such as
 * payAmount and freight are nullable strings. The recovery, recheck and disagree coupons each
 * appear twice, once as an id and once as a TradeInCoupon.
 */
data class TradeInRecycleOrderDetails(
    val id: String,
    val rmaNo: String?,
    val siteId: String?,
    val imgUrl: String,
    val model: String,
    val currencyCode: String?,
    val deviceName: String,
    val deviceSn: String,
    val originalPackageFlag: Boolean,
    val userAddressInfo: UserAddressBean? = null,
    val questionnaireInfo: TradeInQuestionnaire?,
    val disagreeReason: String?,
    val disagreeRecoveryCouponId: String?,
    val payAmount: String?,
    val freight: String?,
    val packing: String?,
    val payStatus: String?,
    val payTime: String?,
    val payType: String?,
    val payVoucherUrl: String?,
    val reCheckDesc: String?,
    val reCheckLevel: String?,
    val reCheckRecoveryCouponId: String?,
    val recoveryCountryId: String,
    val recoveryCouponId: String?,
    val recoveryDeviceId: String?,
    val recoveryCouponInfo: TradeInCoupon?,
    val reCheckRecoveryCouponInfo: TradeInCoupon?,
    val disagreeRecoveryCouponInfo: TradeInCoupon?,
    val recycleOrder: TradeInRecycleOrderSub?,
    val recycleLogistics: RecycleLogisticsInfo?,
)
