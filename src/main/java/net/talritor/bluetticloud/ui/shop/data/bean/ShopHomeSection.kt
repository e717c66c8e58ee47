package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * One section of the shop home page: an activity block (bucks, check-in) or a goods section.
 */
data class ShopHomeSection(
    val activity: ShopActivityCtrl? = null,
    val goodsSection: ShopHomeGoodsSection? = null
)

/**
 * A goods section: visibleTitle 1 shows the title, slide 1 scrolls sideways, gridNum goods a row,
 * style goods_general/goods_hot/goods_special, at most viewNum goods shown.
 */
data class ShopHomeGoodsSection(
    val visibleTitle: Int = 1,
    val categoryName: String? = null,
    val categoryCode: String? = null,
    val slide: Int = 0,
    val gridNum: Int = 3,
    val style: String = "",
    val viewNum: Int = 0,
    val goodsList: List<ShopGoodsBean> = emptyList()
)
