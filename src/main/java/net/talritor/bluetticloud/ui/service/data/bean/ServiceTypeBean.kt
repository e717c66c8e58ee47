/*
 * Immutable after-sale type entry tied to a device model, with an integer enable flag.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class ServiceTypeBean(
    val id: String,
    val afterSaleType: Int,
    val afterSaleName: String,
    val deviceModel: String,
    val enable: Int
)
