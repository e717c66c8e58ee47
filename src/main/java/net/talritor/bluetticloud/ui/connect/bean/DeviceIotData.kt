/*
 * Mutable snapshot of a device's network link: connection and MQTT status codes, upgrade progress,
 * addressing, security code, Wi-Fi credentials and signal strength.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceIotData(
    var networkStatus: Int = 0,     // 物联网连接状态
    var mqttConnectStatus: Int = 0, // MQTT连接状态
    var updateProgress: Int = 0,
    var upgradeDeviceType : Int = 0,
    var deviceIp: String = "",
    var mac: String = "",
    var securityCode: String = "", // 安全码
    var iotSn: String = "",
    var wifiName: String = "",
    var wifiPassword: String = "",
    var networkRssi: Int = 0 // 物联网信号强度
)
