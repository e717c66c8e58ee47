/*
 * Carries a Matter serial number and manual code, both nullable and null by default.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class IoTMatterInfo(
    //matter_sn
    var matterSN: String? = null,
    //manual_code
    var manualCode: String? = null,
)
