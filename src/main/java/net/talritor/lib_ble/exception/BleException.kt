/*
 * Holds an error code and a description, with setters that return the same instance so calls can
 * be chained; the companion defines the timeout, GATT-status and other codes.
 */
package net.talritor.lib_ble.exception

abstract class BleException(private var code: Int, private var description: String) {
	fun setCode(code: Int): BleException {
		this.code = code
		return this
	}

	fun setDescription(description: String): BleException {
		this.description = description
		return this
	}

	companion object {
		/**
		 * 数据通讯超时
		 */
		const val ERROR_CODE_TIMEOUT = 100

		/**
		 * 异常 GATT 状态
		 */
		const val ERROR_CODE_GATT = 101

		/**
		 * 其他异常
		 */
		const val ERROR_CODE_OTHER = 102
	}
}
