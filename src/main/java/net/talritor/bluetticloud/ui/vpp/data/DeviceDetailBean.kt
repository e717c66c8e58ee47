/*
 * Device identity, site and type with nested attribute and configuration objects; every field has
 * a default, so construction with no arguments works.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class DeviceDetailBean(
    val attributes: Attributess = Attributess(),
    val boardSn: String = "",
    val configuration: Configuration = Configuration(),
    val deviceSn: String = "",
    val manufacturerName: String = "",
    val productName: String = "",
    val serialNumber: String = "",
    val siteId: String = "",
    val type: String = ""
)
