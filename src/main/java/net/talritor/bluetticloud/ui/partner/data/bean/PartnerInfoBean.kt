/*
 * Wraps a required detail object with optional labels and statistics, which default to an empty
 * list or null.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerInfoBean(
    val intendedMarketLabel: List<String> = mutableListOf<String>(),
    val levelChildrenStatistics: PartnerLevelChildrenStatistics? = null,
    val mainBusinessLabel: String? = null,
    val merchantDetailResponseVO: PartnerInfoDetailsBean,
)
