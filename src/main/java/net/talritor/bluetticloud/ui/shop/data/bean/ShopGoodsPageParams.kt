/*
 * Carries optional filters for a paged product query; filters default to null, onlyGeneral
 * defaults to true, and pageSize is 15.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import java.io.Serializable

import net.talritor.bluetticloud.data.model.BasePageParams

data class ShopGoodsPageParams(
    var collectionId: String? = null,
    val title: String? = null,
    var tag: String? = null,
    var level: String? = null,
    var keywords: String? = null,
    var onlyGeneral: Boolean = true,

) : BasePageParams(pageSize = 15), Serializable {
}
