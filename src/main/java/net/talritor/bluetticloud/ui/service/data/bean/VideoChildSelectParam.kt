/*
 * Mutable selection state with empty or zero defaults, so it can be created blank and filled in
 * later.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class VideoChildSelectParam(
    var countryCode: String = "",
    var childId: String = "",
    var childPosition: Int = 0
)
