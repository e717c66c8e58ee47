/*
 * Waits 10 s, then checks the BLE link five times, reconnecting to the remembered device while it
 * is not both connected and initialised. After that it reports an OTA disconnect if the link is
 * still down.
 */
package net.talritor.bluetticloud.ui.connect.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * 监控蓝牙连接状态的挂起函数。
 *
 * 该函数通过循环检测蓝牙连接状态，在连接断开时尝试重新连接设备。
 * 如果蓝牙已连接且基础配置已初始化，则取消监控；
 * 否则每隔一段时间尝试重新连接设备，最多重试五次。
 * 在检测结束后仍未连接成功，则触发OTA通信断开处理。
 *
 */
suspend fun CoroutineScope.monitorBleConnection(activity: DeviceUpgradeBaseActivity) {
    delay(10 * 1000)
    repeat(5) {
        if (activity.connMgr.isBluetoothConnected && activity.connMgr.baseConfigInit) {
            // This cancels the caller's whole scope, and the following delay then throws, which
            // ends the loop early.
            cancel()
        } else {
            val device = activity.connMgr.connBtDevice
            device?.let {
                activity.connMgr.bleConnect(it, null, true)
            }
        }
        // In the worst case the monitor runs 10 + 5×5 + 5 = 40 s, or 45 s on encrypted ESP32
        // links.
        delay(if (activity.connMgr.isESP32Encrypted) 6000 else 5000)
    }
    delay(5000)
    if (!activity.connMgr.isBluetoothConnected) {
        activity.otaCommunicationDisconnected()
    }
    cancel()
}
