/*
 * Maps each device state to an integer code: Online is 10, NonAuth is 20 and Offline is 90.
 */
package net.talritor.bluetticloud.ui.device.data.bean

enum class DeviceState(val value: Int) {
    Online(10), // 在线
    NonAuth(20), // 非授权状态
    Offline(90) //离线
}
