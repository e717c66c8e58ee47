/*
 * Holds three integer counts; @Parcelize generates the Parcelable code that writes and reads them.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerSubDistributorSub(
    val oneLevelNum: Int,
    val secondLevelNum: Int,
    val totalLevelNum: Int
) : Parcelable
