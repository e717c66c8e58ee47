/*
 * Request values for site creation, each defaulted.
 */
package net.talritor.bluetticloud.ui.vpp.data

/**
 * Each instance gets its own empty device list by default.
 */
data class CreateSiteParam(
    val addressId: String = "",
    val defaultReservePercentage: Int = 0,
    val deviceIotSnList: List<String> = ArrayList(),
    val serviceAccountId: String = "",
    val tariffId: String = "",
)
