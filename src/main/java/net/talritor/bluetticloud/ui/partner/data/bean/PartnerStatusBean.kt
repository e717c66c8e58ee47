package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The user's partner application: approveStatus -1 when there is none.
 */
@Parcelize
data class PartnerStatusBean(val approveStatus: Int = -1) : Parcelable
