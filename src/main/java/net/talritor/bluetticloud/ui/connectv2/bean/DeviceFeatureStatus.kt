/*
 * Parcelable holder of seven integer feature and working flags, including v2h, all defaulting to
 * zero.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceFeatureStatus(
    var grid: Int = 0,
    var pv: Int = 0,
    var dc: Int = 0,
    var ac: Int = 0,
    var gridWorking: Int = 0,
    var pvWorking: Int = 0,
    var v2h: Int = 0
) : Parcelable
