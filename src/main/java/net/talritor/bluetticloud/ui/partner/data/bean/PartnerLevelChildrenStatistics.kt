/*
 * Counts of partner children at each level, where every count defaults to zero.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerLevelChildrenStatistics(
    val oneLevelNum:Int =0,
    val secondLevelNum:Int =0,
    val totalLevelNum:Int =0
)
