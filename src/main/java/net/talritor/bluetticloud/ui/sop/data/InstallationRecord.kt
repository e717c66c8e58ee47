/*
 * Holds one installation record as an immutable data class: device model and serial, vendor
 * contact details, the user's signature references and the questionnaire answers; every field is
 * non-null.
 */
package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * Implements Serializable, so serializing a record also serializes every element of its
 * questionnaireList.
 */
data class InstallationRecord(
    val confirm: Boolean,
    val countryCode: String,
    val creTime: String,
    val distance: String,
    val id: String,
    val installationId: String,
    val installationOrderId: String,
    val installationVendorAddress: String,
    val installationVendorEmail: String,
    val installationVendorName: String,
    val installationVendorPhone: String,
    val installer: String,
    val model: String,
    val questionnaire: String,
    val questionnaireList: List<QuestionBean>,
    val sn: String,
    val userSign: String,
    val userSignFileId: String,
    val tag:Boolean
):Serializable {
}
