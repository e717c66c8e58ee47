package net.talritor.lib_ble.callback

/**
 * Reason passed to BleOtaCallback.onUpgradeFailed, together with an optional numeric errCode.
 */
enum class OtaError {
	FILE_TOO_LARGE,// 文件太大
	CANCEL,// 升级取消
	TIMEOUT,// 升级超时
	OTHER,// 其他升级错误
	FILE_ERROR,// 升级文件错误
	DISCONNECTION// 连接断开
}
