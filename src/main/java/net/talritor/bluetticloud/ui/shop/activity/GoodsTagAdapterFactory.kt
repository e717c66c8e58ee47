package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.R

/**
 * Factory: build a [GoodsTagAdapter] using the goods tag item layout.
 */
private object GoodsTagAdapterFactory : () -> GoodsTagAdapter {
    /**
     * Each call builds a new adapter; instances are never shared.
     */
    override fun invoke(): GoodsTagAdapter {
        return GoodsTagAdapter(R.layout.shop_goods_tag_item)
    }
}

internal fun createGoodsTagAdapter(): GoodsTagAdapter = GoodsTagAdapterFactory()
