/*
 * Holds the bind-configuration screen's state in a ViewModel so it survives configuration changes.
 * This covers serial numbers, mesh and scene ids, the chosen device, page scene, network type and
 * Wi-Fi password options, all as plain mutable properties with no observers.
 */
package net.talritor.bluetticloud.ui.device.data.model

import androidx.lifecycle.ViewModel

import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

class DeviceBindConfigurationViewModel : ViewModel() {

    var deviceSn: String? = null
    var dcDcSn: String? = null
    var dcAcSn: String? = null
    var meshId: String? = null
    var deviceName: String? = null
    var deviceBean: DeviceBean? = null
    var sceneId: String? = null
    /**
     * Starts in the bind scene; the scene constants are defined on
     * DeviceBindConfigurationActivity.
     */
    var pageScene: Int = DeviceBindConfigurationActivity.PAGE_BIND
    var networkType: Int = ConnConstantsV2.NETWORK_WIFI
    var wifiNoPasswordEnable = false
    var wifiPsw64LenEnable = false

    fun setStep() {

    }
}
