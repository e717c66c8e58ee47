/*
 * One Serializable link entry with a position, a title and a URL; every field has a default.
 */
package net.talritor.bluetticloud.ui.community_v3.data.bean

import java.io.Serializable

data class HyperLinkParam(
    var index: Int = 0,
    var title: String = "",
    var url: String = ""
) : Serializable
