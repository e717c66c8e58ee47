/*
 * Holds a province id and name; linkDate may be null and is empty when omitted.
 */
package net.talritor.bluetticloud.ui.partner.activity

data class TaxBean(
    val provinceId: Int,
    val provinceName: String,
    val linkDate: String? = ""
)
