/*
 * Pairs a checkout id with its web URL.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GoodsCheckoutBean(val id:String,val webUrl:String)
