/*
 * Reports a write success with current and total counts and the bytes just written, or reports a
 * failure.
 */
package net.talritor.lib_ble.callback

import net.talritor.lib_ble.exception.BleException

abstract class BleWriteCallback {
	/**
	 * 写入成功
	 */
	abstract fun onWriteSuccess(current: Int, total:Int, justWrite: ByteArray)

	/**
	 * 写入失败
	 */
	abstract fun onWriteFailure(exception: BleException)
}
