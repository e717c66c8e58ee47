/*
 * Defines an immutable record of ten values, with a nested UserAddressBean, and generated equals,
 * hashCode, toString and copy.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

/**
 * No property is nullable, so addressDetail and every string must be present when the object is
 * built.
 */
data class PartnerServiceOrder(
    val afterSaleOrderId: String,
    val afterSaleType: Int,
    val afterSaleTypeName: String,
    val currentStatus: Int,
    val currentStatusName: String,
    val deviceModel: String,
    val devicePic: String,
    val operateTime: String,
    val timeOutFlag: Boolean,
    val addressDetail: UserAddressBean
)
