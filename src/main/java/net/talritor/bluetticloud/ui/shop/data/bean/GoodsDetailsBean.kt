/*
 * Full product detail record: price range with currency codes, image list, selectable options and
 * variants, availability and a favorite flag.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

/**
 * Prices and availability are held as strings, so any numeric comparison needs parsing first.
 */
data class GoodsDetailsBean(val productId:String,
                            val title:String,
                            val minVariantPrice:String,
                            val maxVariantPrice:String,
                            val minVariantCurrencyCode:String,
                            val maxVariantCurrencyCode:String,
                            val images:List<String>,
                            val options:List<GoodsOption>,
                            val variants:List<GoodsVariant>,
                            val available:String,
                            val currencyCode:String,
                            val favorites:Boolean
)
