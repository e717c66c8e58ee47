/*
 * Holds one invoice address with name, contact and location fields plus optional extensions. Most
 * fields are read-only, but the ids, address type and country fields are var, so they can be
 * reassigned after construction.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

/**
 * Callers must pass addressType, address1, countryId, countryName, firstName, lastName, email and
 * postalCode, though the nullable ones may be null. The numeric ids and phoneCallCode default to
 * 0, other fields to null.
 */
data class PartnerInvoiceAddress(

    var uid: String? = null,
    var addressType: Int,
    var id: String? = null,
    /**
     * 地址行1
     */
    val address1: String?,
    /**
     * 地址行2
     */
    val address2: String? = null,
    /**
     * 市ID
     */
    val cityId: Int = 0,
    /**
     * 市名称
     */
    val cityName: String? = null,
    /**
     * 省ID
     */
    val provinceId: Int = 0,
    /**
     * 省名称
     */
    val provinceName: String? = null,
    /**
     * 国家ID
     */
    var countryId: String?,
    /**
     * 国家名称
     */
    var countryName: String?,
    /**
     * 名
     */
    val firstName: String?,
    /**
     * 姓
     */
    val lastName: String?,
    /**
     * 公司名
     */
    val company: String? = null,
    /**
     * 电话
     */
    val phone: String? = null,

    val phoneCountry: String? = null,
    val phoneCallCode: Int = 0,
    /**
     * 邮箱
     */
    val email: String?,
    /**
     * 邮编
     */
    val postalCode: String?,
    val addressFormat: String?=null,

    val extensions: PartnerInvoiceAddressExtensions?=null
)
