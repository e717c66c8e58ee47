/*
 * Holds one banner's data as plain strings, sort included, with no parsing or validation here.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopBannerBean(
    val bannerId: String,
    val code: String,
    val desc: String,
    val jump: String,
    val mediaId: String,
    val sort: String,
    val src: String,
    val target: String,
    val thumbSrc: String,
    val type: String
)
