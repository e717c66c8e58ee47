/*
 * Holds one installation order with its customer, location, device, review and questionnaire data
 * as an immutable value, and implements Java serialization so a whole order can be written and
 * read back as one object.
 */
package net.talritor.bluetticloud.ui.sop.data

import java.io.Serializable

/**
 * Equality, hashCode and copy cover every constructor field. Serializing an order also serializes
 * questionnaireList, so each QuestionBean must be serializable too. With no serialVersionUID
 * declared, the JVM derives one from the class shape, so changing these fields stops older
 * serialized orders from being read.
 */
data class InstallationOrder(
    val address: String,
    val cityId: String,
    val cityName: String,
    val countryCode: String,
    val countryId: String,
    val countryName: String,
    val evaluation: String,
    val id: String,   // 订单id
    val isInvitation: Boolean,
    val isOverdue: Boolean,
    val location: String,
    val model: String,
    val orderNo: String,
    val postalCode: String,
    val deviceImg: String,
    val provinceId: Int,
    val provinceName: String,
    val questionnaire: String,
    val reason: String,
    val reviewName: String,
    val reviewTime: String,
    val sn: String,
    val source: Int,
    val star: Int,
    val status: Int,
    val uid: String,
    val userEmail: String,
    val userName: String,
    val questionnaireList: List<QuestionBean>, // 问卷
    val userPhone: String,
    val userPhoneCallCode: String,
    val userLandline: String,
    val userLandlineCallCode: String,
    val creTime: String, // 创建时间
) : Serializable
