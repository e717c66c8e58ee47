/*
 * Carries one install application record as an immutable value that Java serialization can write
 * and read.
 */
package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * Every property is a non-null val, so each construction must supply all values, and the generated
 * equals and hashCode compare every one of them.
 */
data class InstallApplyModel(
    val address: String,
    val businessName: String,
    val cityName: String,
    val countryName: String,
    val countryId: String,
    val creTime: String,
    val distance: String,
    val email: String,
    val id: String,
    val location: String,
    val model: String,
    val orderNo: String,
    val phone: String,
    val postalCode: String,
    val provinceName: String,
    val isInvitation: Boolean,
    val status: Int,
    val url: String,
    val userEmail: String,
    val userName: String,
    val userPhone: String,
    val userPhoneCallCode: String,
    val userLandline: String,
    val userLandlineCallCode: String,
) : Serializable
