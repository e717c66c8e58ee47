/*
 * Holds a device's key status values, from network discovery modes to alarm flags, as plain
 * integers.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IoTKeyStatus(
    //开启sub-1GHz设备配网
    var sub1gHzDiscoveryMode: Int = 0,

    /**
     * 固件在线升级执行情况
     */
    var upgradeStatus: Int = 0,
    var childLockEnable: Int = 0,
    var remoteCtrlStatus: Int = 0,

    //开启wifi mesh设备配网
    var wifiMeshDiscoveryMode: Int = 0,

    //IoT告警flag
    var iotErrorFlag: Int = 0,

    //BMS告警flag
    var bmsErrorFlag: Int = 0,

    //AT1告警flag
    var at1ErrorFlag: Int = 0

) : Parcelable
