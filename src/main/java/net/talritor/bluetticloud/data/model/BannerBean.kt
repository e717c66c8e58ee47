/*
 * Holds the display and redirect data for one banner. Every field has a zero, empty-string or
 * empty-list default, so an instance can be built with no arguments.
 */
package net.talritor.bluetticloud.data.model

data class BannerBean(
    val bannerSource: Int = 0,
    val bannerType: Int = 0,
    val companyCode: String = "",
    val countryCode: String = "",
    val imageUrl: String = "",
    val locationEnum: Int = 0,
    val nativeEnum: Int = 0,
    val openEnum: Int = 0,
    val paramList: List<BannerParams> = arrayListOf(),
    val redirectUrl: String = "",
    val title: String = ""
)
