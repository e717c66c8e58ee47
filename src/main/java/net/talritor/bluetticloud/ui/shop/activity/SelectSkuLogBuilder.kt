package net.talritor.bluetticloud.ui.shop.activity

import android.os.Bundle

import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant

/**
 * Fills the analytics event Bundle with the selected variant and the
 * activity's entry-from field.
 */
private class SelectSkuLogBuilder(
    private val variant: ShopGoodsVariant,
    private val activity: ShopGoodsDetailsActivity,
) : (Bundle) -> Unit {
    /**
     * Logs just this variant's title under sku; enterFrom uses the same key as the details event.
     */
    override fun invoke(bundle: Bundle) {
        bundle.putString("sku", variant.variantTitle)
        bundle.putString("enterFrom", activity.enterFrom)
    }
}

internal fun selectSkuLogCallback(variant: ShopGoodsVariant, activity: ShopGoodsDetailsActivity): (Bundle) -> Unit =
    SelectSkuLogBuilder(variant, activity)
