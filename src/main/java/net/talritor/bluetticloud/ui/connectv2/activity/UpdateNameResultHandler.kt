package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

internal class UpdateNameResultHandler(
    private val device: DeviceBean,
    private val newName: String,
    private val activity: DeviceSubDeviceListActivity,
    private val position: Int
) : Function1<ApiResult<String>, Unit> {
    /**
     * Handles the rename request. On success it sets the new name, shows a toast and redraws
     * only the row at position. On error it shows the exception's message and the name stays.
     */
    override fun invoke(result: ApiResult<String>) {
        if (result is ApiResult.Success) {
            val data = result.data
            device.name = newName

            XToastUtils.showSuccess(activity, activity.getString(R.string.set_success))
            activity.deviceAdapter.notifyItemChanged(position)
        } else if (result is ApiResult.Error) {
            val msg = result.exception.msg.toString()
            XToastUtils.showError(activity, msg)
        }
    }
}
