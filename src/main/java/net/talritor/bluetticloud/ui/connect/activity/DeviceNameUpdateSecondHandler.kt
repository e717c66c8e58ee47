/*
 * Handles a device-name update result: success calls ui.deviceNameUpdateSuccess, while an error or
 * any other result does nothing at all.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_network.ApiResult

internal class DeviceNameUpdateSecondHandler(
    private val ui: BaseConnSettingsActivityUI2,
) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success<*> -> {
                ui.deviceNameUpdateSuccess()
            }
            else -> {}
        }
    }
}
