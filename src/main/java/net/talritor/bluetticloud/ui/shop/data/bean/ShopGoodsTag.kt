package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A label shown on goods, such as "New".
 */
@Parcelize
data class ShopGoodsTag(val value: String? = null) : Parcelable
