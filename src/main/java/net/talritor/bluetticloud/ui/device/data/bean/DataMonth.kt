/*
 * Serial, year, month and a nullable day as strings, plus a PV energy value; Parcelize generates
 * the Parcelable code.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataMonth(
    var sn: String,
    var year: String,
    var day: String? = null,
    var month: String,
    val pvTotalGeneraedPowerP4142: String = ""      // ESS PV energy
):Parcelable
