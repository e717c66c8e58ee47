/*
 * Immutable data class holding six integer totals, with generated equality, hashing and copy.
 */
package net.talritor.bluetticloud.ui.settings.bean

data class SummaryBean(
    val balanceTotal: Int,
    val channelTotal: Int,
    val earnTotal: Int,
    val otherChannelTotal: Int,
    val spendTotal: Int,
    val validTotal: Int
)
