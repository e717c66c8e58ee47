/*
 * Handles the result of a connection-mode change. On success it shows the chosen mode, hands the
 * device back to the calling screen and broadcasts a list refresh. On error it shows the error
 * message in a toast, and any other result is ignored.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.content.Intent
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

/**
 * 连接方式选择回调
 */
internal class ConnModeSelectCallback(
    private val ui: BaseConnSettingsActivityUI2,
    private val modeSelect: Int,
) : (ApiResult<String>) -> Unit {
    override fun invoke(result: ApiResult<String>) {
        when (result) {
            is ApiResult.Success<*> -> {
                // Any modeSelect other than the Bluetooth value shows the Wi-Fi label.
                ui.binding.kvvConnMode.setValue(ui.getString(if (modeSelect == ConnMode.BLUETOOTH.value) R.string.device_conn_bluetooth else R.string.device_conn_wifi))
                // The caller receives result code 100 with the device_bean extra once this
                // activity finishes.
                ui.setResult(100, Intent().apply {
                    putExtra("device_bean", ui.deviceBean)
                })
                // Subscribers to device_update_list reload; the payload just repeats the key.
                LiveEventBus.get<Any>("device_update_list").post("device_update_list")
            }
            is ApiResult.Error -> {
                XToastUtils.showError(ui, "${result.exception.msg}")
            }
            else -> {}
        }
    }
}
