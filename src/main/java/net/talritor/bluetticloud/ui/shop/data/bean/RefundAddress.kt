/*
 * Immutable holder pairing a list of user addresses with an address id and return-order
 * identifiers.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean

data class RefundAddress(
    val addressBOS: List<UserAddressBean>,
    val addressId: String,
    val orderReturnId: String,
    val orderReturnNo: String,
    val type: String? = "",
)
