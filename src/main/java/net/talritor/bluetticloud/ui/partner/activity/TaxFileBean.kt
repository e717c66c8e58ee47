/*
 * Holds one tax file's type, id, suffix, serial number, validity window and extensions.
 */
package net.talritor.bluetticloud.ui.partner.activity

data class TaxFileBean(
    var fileType: Int,
    var fileId: String,
    var suffix: String,
    var serialNumber: Int,
    var effectiveStartTime:String,
    var effectiveEndTime:String,
    var extensions: String
)
