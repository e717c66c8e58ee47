package net.talritor.bluetticloud.ui.connect.bean

import net.talritor.bluetticloud.ui.device.data.bean.DeviceState

/**
 * IoT状态推送（MQTT STATUS_ADVISE 载荷，Gson解析）；未推送的字段为 null。
 */
data class DeviceIotStatus(
    var sn: String? = null,
    var iotSN: String? = null,
    var productSN: String? = null,
    var machineType: Int? = null,
    var machineAddressSetting: Int? = null,
    var parallelAlarm: Boolean? = null,
    var iotSession: DeviceState? = null,
    var batSoc: Double? = null,
    var acSwitch: Boolean? = null,
    var dcSwitch: Boolean? = null,
)
