/*
 * Immutable record of one after-sale order, pairing its type and status integer codes with their
 * name strings, plus the device's name, serial, model and picture.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class ServiceOrderBean(
    val afterSaleOrderId: String,
    val afterSaleType: Int,
    val afterSaleTypeName: String,
    val currentStatus: Int,
    val currentStatusName: String,
    val deviceName: String,
    val deviceSn: String,
    val deviceModel: String,
    val devicePic: String,
    val evaluateFlag: Boolean,
    val thirdOrderNumber: String,
    val thirdOrderDate: String
)
