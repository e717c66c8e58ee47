/*
 * Groups a mutable list of banners under a single locationEnum value.
 */
package net.talritor.bluetticloud.data.model

data class BannerListBean(
    val locationEnum: Int,
    val bannerList: MutableList<BannerBean>
)
