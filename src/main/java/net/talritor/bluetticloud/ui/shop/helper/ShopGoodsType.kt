/*
 * ShopHelper.getVariantPrice compares value with a variant's goodsType, and nameDef holds a text
 * name.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ShopGoodsType(val value: Int, val nameDef: String) {
    GENERAL(1, "general"),
    GIFT(2, "gift"),
    SPECIAL(3, "special_offers")
}
