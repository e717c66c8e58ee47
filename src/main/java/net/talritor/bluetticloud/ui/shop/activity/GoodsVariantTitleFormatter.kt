package net.talritor.bluetticloud.ui.shop.activity

/**
 * Stringifies each variant title for the analytics payload.
 */
internal val GoodsVariantTitleFormatter: (String?) -> CharSequence = {
    it.toString()
}
