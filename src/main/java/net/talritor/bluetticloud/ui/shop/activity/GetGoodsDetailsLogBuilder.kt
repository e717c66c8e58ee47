/*
 * Supplies the Bundle-filling callback for a product-click analytics event, built by
 * clickProductCallback from the loaded goods details and the activity.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.os.Bundle

import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsDetailsBean
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant

/**
 * Fills the analytics event Bundle with the variant titles of the loaded
 * goods and the activity's entry-from field.
 */
private class GetGoodsDetailsLogBuilder(
    private val goodsDetails: ShopGoodsDetailsBean,
    private val activity: ShopGoodsDetailsActivity,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Titles are joined with commas after GoodsVariantTitleFormatter turns each one into a
        // string, so a null title becomes the text null: titles A and null give "A,null".
        bundle.putString(
            "variant",
            goodsDetails.variantList
                .map(ShopGoodsVariant::variantTitle)
                .joinToString(",", transform = GoodsVariantTitleFormatter),
        )
        bundle.putString("enterFrom", activity.enterFrom)
    }
}

internal fun clickProductCallback(goodsDetails: ShopGoodsDetailsBean, activity: ShopGoodsDetailsActivity): (Bundle) -> Unit =
    GetGoodsDetailsLogBuilder(goodsDetails, activity)
