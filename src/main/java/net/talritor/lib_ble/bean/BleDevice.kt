/*
 * Mutable holder for a scanned Bluetooth LE device: signal strength, optional advertisement data,
 * connection flag and service, read and write UUID strings.
 */
package net.talritor.lib_ble.bean

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

data class BleDevice(
    var device: BluetoothDevice,
    var rssi: Int,
    var scanRecordBytes: ByteArray? = null,
    var scanRecord: ScanRecord? = null,
    var isConnected: Boolean = false,
    var serviceUUID: String? = null,
    var readUUID: String? = null,
    var writeUUID: String? = null
)
