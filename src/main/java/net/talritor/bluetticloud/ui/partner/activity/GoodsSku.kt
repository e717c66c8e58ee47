/*
 * Carries one goods SKU line with its identifiers and quantity, and @Keep stops minification from
 * removing it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import androidx.annotation.Keep

@Keep
data class GoodsSku(
    val goodsNo:String,
    val goodsSku:String,
    val id:String,
    val quantity:Int
)
