/*
 * Carries two Boolean flags, bucks and checkin, and an index that is zero unless given.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopActivityCtrl(
    val bucks: Boolean,
    val checkin: Boolean,
    val index: Int = 0,
)
