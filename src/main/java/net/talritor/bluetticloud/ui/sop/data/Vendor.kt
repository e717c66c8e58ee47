package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * Data class representing sop vendor data
 */
data class Vendor(
    val confirm: Boolean,
    val countryCode: String,
    val creTime: String,
    val distance: String,
    val id: String,
    val installationId: String,
    val installationOrderId: String,
    val addressFormat: String,
    val installationVendorAddress: String,
    val installationVendorEmail: String,
    val installationVendorName: String,
    val installationVendorPhone: String,
    val installer: String,
    val model: String,
    val questionnaire: String,
    val sn: String,
    val tag: Boolean
) : Serializable
