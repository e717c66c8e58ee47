/*
 * Parcelable record of one node seen over BLE, with signal strength, software version, model and
 * mesh identifiers; sn and model may stay null, while deviceSN defaults to empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceNodeBleItem(
    var rssi: Int = 0,
    var softwareVer: Long = 0,
    var sn: String? = null,
    var model: String? = null,
    var uniqueId: Long = 0L,
    var deviceSN: String = "",
    var meshName: String = "",
    var nodeId: Int = 0,
) : Parcelable
