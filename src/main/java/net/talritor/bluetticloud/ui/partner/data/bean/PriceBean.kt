/*
 * Four amounts that each default to 0.0, so PriceBean() gives all zeros.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PriceBean(
    val taxDue: Double = 0.0,
    val freight: Double = 0.0,
    val freightTaxDue: Double = 0.0,
    val orderAmount: Double = 0.0
)
