package net.talritor.bluetticloud.ui.installer.bean

/**
 * @param customerName: 客户姓名
 * @param email: 客户邮箱
 * @param phoneCallCode: 电话拨号国家码
 * @param countryCode: 国家码
 */
data class InstallmentParam(
    val customerName: String,
    val email: String,
    val phoneCallCode: String,
    val phone: String,
    val countryCode: String,
    val countryId: Int,
    val countryName: String,
    val provinceId: Int,
    val provinceName: String,
    val cityName: String,
    val street: String,
    val zipCode: String,
    val address: String,
    val installationDate: String
)
