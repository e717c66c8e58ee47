package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * The shop home page's content: its banners, categories and articles.
 */
data class ShopHomeDataBean(
    val banners: List<ShopBannerBean>? = null,
    val categories: List<ShopGoodsCategory>? = null,
    val articles: List<ShopArticleBean>? = null
)
