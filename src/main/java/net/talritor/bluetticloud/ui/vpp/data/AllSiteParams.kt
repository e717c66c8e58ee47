/*
 * Groups site filter values with a page number and size; every field has a default value.
 */
package net.talritor.bluetticloud.ui.vpp.data

data class AllSiteParams(
    val address: String = "",
    val creator: String = "",
    val deviceOrIotSn: String = "",
    val email: String = "",
    val pageNo: Int = 0,
    val pageSize: Int = 0,
    val programName: String = "",
    val zipCode: String = ""
)
