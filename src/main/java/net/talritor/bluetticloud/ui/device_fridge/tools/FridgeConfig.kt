/*
 * Holds the BLE service UUID, the UUIDs of the read and write characteristics, and the
 * LiveEventBus key for parsed status.
 */
package net.talritor.bluetticloud.ui.device_fridge.tools

object FridgeConfig {

    //服务uuid
    const val BLE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"

    //响应 uuid
    const val BLE_CHARACTERISTIC_READ_UUID = "0000fff4-0000-1000-8000-00805f9b34fb"
    //写入 uuid
    const val BLE_CHARACTERISTIC_WRITE_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"

    //liveEventBus 分发的数据的key
    const val ACTION_MAIN_DATA = "MAIN_DATA"
}
