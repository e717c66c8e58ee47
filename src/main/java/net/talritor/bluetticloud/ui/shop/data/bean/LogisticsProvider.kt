/*
 * Describes a carrier. Only tel is nullable.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class LogisticsProvider(
    val key:String,
    val name:String,
    val alias:String,
    val tel:String?,
    val homepage:String,
    val country:String
)
