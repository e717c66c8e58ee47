/*
 * Reports firmware upgrade progress, completion, or failure with an OtaError and optional code.
 */
package net.talritor.lib_ble.callback

interface BleOtaCallback {
	/**
	 * 升级进度
	 */
	fun onUpgradeProgress(progress: Int)

	/**
	 * 升级成功
	 */
	fun onUpgradeComplete()

	/**
	 * 升级失败
	 */
	fun onUpgradeFailed(error: OtaError, errCode: Int = 0)
}
