/*
 * A product record that can be serialized; every field has a default, so it can be built without
 * arguments.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import java.io.Serializable

data class GuideVideoProductModel(
    val id: String = "",
    val mallSite: String = "",
    val name: String = "",
    val order: Any? = null,
    val productId: String = "",
    val recommended: Int = 0,
    val tradeName: String = ""
) : Serializable
