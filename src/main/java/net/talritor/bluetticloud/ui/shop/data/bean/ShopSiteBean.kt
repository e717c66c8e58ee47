/*
 * Holds a long and a short form of a site address.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopSiteBean(
    val longName: String,  //长地址
    val shortName: String   //短地址
)
