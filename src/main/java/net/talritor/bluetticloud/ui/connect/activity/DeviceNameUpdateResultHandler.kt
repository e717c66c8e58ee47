/*
 * Handles a device-name update result. Success calls ui.deviceNameUpdateSuccess, and an error
 * shows its exception message in an error toast on this activity. Any other result does nothing.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

internal class DeviceNameUpdateResultHandler(
    private val ui: BaseConnSettingsActivityUI2,
) : (ApiResult<String>) -> Unit {
    override fun invoke(result: ApiResult<String>) {
        when (result) {
            is ApiResult.Success<*> -> {
                ui.deviceNameUpdateSuccess()
            }
            is ApiResult.Error -> {
                XToastUtils.showError(ui, "${result.exception.msg}")
            }
            else -> {}
        }

    }
}
