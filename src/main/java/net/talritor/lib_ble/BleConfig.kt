/*
 * Holds the BLE library's shared constants: the GATT service, characteristic and descriptor UUID
 * strings, hex command and advertising codes, connection action names, and defaults for MTU,
 * packet interval and scan time.
 */
package net.talritor.lib_ble

object BleConfig {
    // gatt service
    const val TARGET_SERVICE_UUID = "0000ff00-0000-1000-8000-00805f9b34fb"

    // gatt characteristic
    const val TARGET_CHARACTERISTIC_NOTIFY_FF03_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
    const val TARGET_CHARACTERISTIC_NOTIFY_UUID = "0000ff01-0000-1000-8000-00805f9b34fb"
    const val TARGET_CHARACTERISTIC_WRITE_UUID = "0000ff02-0000-1000-8000-00805f9b34fb"
    const val UUID_CLIENT_CHARACTERISTIC_DESCRIPTOR =
        "00002902-0000-1000-8000-00805f9b34fb"

    const val CODE_READ = "03"
    const val CODE_WRITE = "06"
    const val CMD_FIRST = "01"

    // "BLUETTI"
    const val AD_DATA_BLUETTI_HEX = "424c5545545449"
    // "BLUETTE"
    const val AD_DATA_BLUETTI_ENCRYPTED_HEX = "424c5545545445"

    const val ACTION_START_CONNECT = "ACTION_START_CONNECT"
    const val ACTION_CONNECT_SUCCESS = "ACTION_CONNECT_SUCCESS"
    const val ACTION_CONNECT_FAIL = "ACTION_CONNECT_FAIL"
    const val ACTION_DIS_CONNECTED = "ACTION_DIS_CONNECTED"

    /*
    android peripheral 默认的MTU（最大传输数据包）为 23字节（opcode占3byte, 支持的 att 数据区字节 20 byte）
    */
    const val DEFAULT_MTU = 23
    const val MTU_OPCODE_HANDLE = 3 // opcode occupies 3 byte
    const val MAX_MTU_BLE42 = 247
    const val DEFAULT_MAX_MTU = 517
    /**
     * This is the number of payload bytes per written packet at the default MTU: 23 minus the 3
     * opcode and handle bytes gives 20.
     */
    const val DEFAULT_WRITE_DATA_SPLIT_COUNT = DEFAULT_MTU - MTU_OPCODE_HANDLE
    const val DEFAULT_INTERVAL_BETWEEN_PACKAGE = 5L
    /**
     * Scan duration in milliseconds (10 × 1000 = 10000). BleScanner.startScanBle uses it as the
     * default delay before stopScan runs.
     */
    const val DEFAULT_SCAN_TIME = 10 * 1000L

}
