package net.talritor.bluetticloud.ui.sop.data

/**
 * 单品安装参数类
 */
data class InstallParamsBean @JvmOverloads constructor(
    val address: String = "",
    val cityId: Int = 0,
    val cityName: String = "",
    val countryCode: String = "",
    val countryId: Int = 0,
    val countryName: String = "",
    val id: String = "",
    val installationIds: List<String>? = null,
    val model: String = "",
    val postalCode: String = "",
    val provinceId: Int = 0,
    val provinceName: String = "",
    val questionnaireList: List<Questionnaire>? = null,
    val sn: String = "",
    val source: Int = 0,
    val uid: String = "",
    val userEmail: String = "",
    val userName: String = "",
    val userPhone: String = ""
)
