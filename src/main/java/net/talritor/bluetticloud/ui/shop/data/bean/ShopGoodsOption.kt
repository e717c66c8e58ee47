/*
 * Describes one product option with its values in two forms.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class ShopGoodsOption(
    val id: String,
    val name: String,//Option名称
    val optionValues: List<String>,
    val optionValuesVO: List<ShopOptionValueVO>,
    val value: String
)
