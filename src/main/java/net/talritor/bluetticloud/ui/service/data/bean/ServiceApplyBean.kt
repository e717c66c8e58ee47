/*
 * Carries the fields of one service application as an immutable data class, with equality and
 * copy() from data-class rules.
 */
package net.talritor.bluetticloud.ui.service.data.bean

/**
 * Only afterSaleType has no default, so every construction must pass it; deviceSn and faultCode
 * may be null, while other strings default to empty and countryId to 0.
 */
data class ServiceApplyBean(val preUploadId: String = "", val deviceSn: String? = null, val afterSaleType: Int, val faultCode: String? = null
                        , val desc: String = "", val addressId: String = "", val fileIds: String = "",
                            val certificateFileIds:String="", val orderChannel: String = "",
                            val orderNumber: String = "", val phone: String = "", val provinceName: String = "",
                            val userName: String = "", val cityName: String = "", val address: String = "",
                            val countryCode: String = "", val email: String = "", val postCode: String = "", val countryId: Long = 0)
