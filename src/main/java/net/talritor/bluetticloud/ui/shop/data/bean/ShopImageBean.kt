package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A shop image: full-size src, its thumbnail, and the size in pixels.
 */
@Parcelize
data class ShopImageBean(
    val src: String? = null,
    val thumbSrc: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Parcelable
