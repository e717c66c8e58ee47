/*
 * Pairs one option name with its chosen value for a goods variant.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

data class GoodsVariantValues(
    val optionId: String,
    val name: String,   //规格类型，如：颜色、尺寸
    val value: String   //规格值，如：蓝色、suresolar_90Ah
)
