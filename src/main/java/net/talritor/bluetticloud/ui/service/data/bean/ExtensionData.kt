/*
 * Carries the shop, product and variant identifiers tied to a wiki entry for one country code.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class ExtensionData(
    val id: String,
    val wikiId: String,
    val countryCode: String,
    val goodsTile: String,
    val shopId: String,
    val productId: String,
    val variantId: String,
    val shopName: String,
)
