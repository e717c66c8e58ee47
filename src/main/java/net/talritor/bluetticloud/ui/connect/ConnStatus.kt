package net.talritor.bluetticloud.ui.connect

/**
 * 连接状态
 */
enum class ConnStatus {
    /// 蓝牙连接成功，初次连接上蓝牙时的状态
    CONNECTED_SUCCESS,

    /// 蓝牙连接成功，连接上蓝牙后连接成功，可以进行所有的操作
    BLUETOOTH_SUCCESS,

    /// 开始连接或断开连接
    DISCONNECTED,

    /// MQTT已连接，通过云平台连接到设备的状态
    MQTT_CONNECTED,

    /// MQTT正在连接 ，通过云平台连接到设备的状态
    MQTT_DISCONNECTED,

    /// MQTT订阅数据回传正常
    MQTT_DEVICE_SUBSCRIBE_SUCCESS,

    /// MQTT到设备断线
    MQTT_DEVICE_LOST,

    /// BLE到设备断线
    BLE_DISCONNECTED,
}
