package net.talritor.bluetticloud.ui.shop.data.bean

/**
 *Description:  商品规格
 */
data class GoodsVariant(
    val sid: String,
    val displayName: String,
    val title: String,   //标题, 如:50个120h
    val price: Double,  //售卖价格
    val compareAtPrice: String,
    val sku: String,   //编号，如：sku-1661987250070
    val taxable: Boolean,
    val position: Int,
    val weight: Float,
    val availableForSale: Boolean,
    val weightUnit: String,
    val options: List<GoodsVariantValues>,
    val inventoryPolicy: String,
    val inventoryQuantity: Int,   //商品规格库存
    val image_id: String?,
    var imageUrl: String?
)
