/*
 * Delivers scan results either one device at a time or as a batch, and reports scan failure codes.
 */
package net.talritor.lib_ble.callback

import net.talritor.lib_ble.bean.BleDevice

interface BleScanCallback {

	/**
	 * 扫描出的单个蓝牙设备
	 */
	fun onScanResult(bleDevice: BleDevice?)

	/**
	 * 扫描出的多个蓝牙设备
	 */
	fun onBatchScanResults(results: List<BleDevice>?)

	/**
	 * 扫描失败
	 */
	fun onScanFailed(errorCode: Int)

}
