/*
 * Receives events from a BLE GATT connection: connection result, service discovery, disconnect,
 * write outcome, incoming characteristic data, RSSI and MTU results.
 */
package net.talritor.lib_ble.callback

import android.bluetooth.BluetoothGattCharacteristic

/**
 * writeCharacteristicFailure can be called without an exception, because it defaults to null.
 */
interface BleGattCallback {
	/**
	 * 连接成功
	 */
	fun onConnectionSuccess()

	/**
	 * 发现服务完毕
	 */
	fun discoveredServices()

	/**
	 * 连接失败
	 */
	fun onConnectionFail()

	/**
	 * 关闭连接
	 */
	fun disConnection()


	/**
	 * 发送数据成功
	 */

	fun writeCharacteristic(data: ByteArray)

	/**
	 * 发送数据失败
	 */
	fun writeCharacteristicFailure(exception: Exception? = null)

	/**
	 * 接收数据
	 */
	fun characteristicChange(characteristic: BluetoothGattCharacteristic)

	/**
	 * 读取到 RSSI
	 */
	fun onRssiRead(rssi: Int, status: Int)

	/**
	 * Mtu 协商成功
	 */
	fun onMtuChanged(mtu: Int, status: Int)
}
