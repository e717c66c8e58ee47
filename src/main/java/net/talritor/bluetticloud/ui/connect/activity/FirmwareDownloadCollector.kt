/*
 * Collects the download status flow for one firmware entry and turns each status into feedback on
 * the upgrade activity. An error closes the loading dialog and shows a toast, and progress is
 * ignored. A success copies the shard, signature and checksum headers into the firmware object
 * when it is encrypted, marks it downloaded and hands that same object to the activity's upgrade
 * callback.
 */
package net.talritor.bluetticloud.ui.connect.activity

import kotlinx.coroutines.flow.FlowCollector

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_network.download.DownloadStatus

/**
 * 固件下载收集器，用于处理下载状态的流式数据
 * @param activity 设备升级基础活动实例
 * @param firmware 设备固件版本信息
 * @param showSuccessTips 是否显示下载成功提示信息
 */
class FirmwareDownloadCollector(
    private val activity: DeviceUpgradeBaseActivity,
    private val firmware: DeviceFmVer,
    private val showSuccessTips: Boolean
) : FlowCollector<DownloadStatus> {

    /**
     * 处理下载状态的发射方法
     * 根据不同的下载状态执行相应的操作
     *
     * @param value 当前的下载状态
     */
    override suspend fun emit(value: DownloadStatus) {
        when (value) {
            // 下载错误处理
            is DownloadStatus.DownloadError -> {
                activity.loadingDialog.close()
                // The server message wins; only when it is null does the toast fall back to a
                // disconnection or a generic failure string, chosen by the current network state.
                XToastUtils.show(
                    activity,
                    value.message ?: activity.getString(
                        if (!NetworkUtil.isAvailable(activity))
                            R.string.http_network_disconnection
                        else
                            R.string.download_failure
                    )
                )
            }
            // 下载进度更新
            is DownloadStatus.DownloadProgress -> {
            }
            // 下载成功处理
            is DownloadStatus.DownloadSuccess -> {
                value.headers?.let { headers ->
                    // 处理加密固件的相关信息
                    if (firmware.encrypted) {
                        // A missing or non-numeric X-Shard-Size becomes 0, so "abc" gives a shard
                        // size of 0; headers are read only for encrypted firmware.
                        firmware.shardSize = headers["X-Shard-Size"]?.toIntOrNull() ?: 0
                        firmware.signature = headers["X-Signature"]
                        firmware.fileMd5 = headers["X-Checksum"]
                    }
                }

                // 显示成功提示
                if (showSuccessTips) {
                    XToastUtils.showSuccess(activity, activity.getString(R.string.download_success))
                }
                activity.loadingDialog.close()
                // The flag is set before downloadSuccess, so the callback already sees the
                // firmware as downloaded.
                firmware.isDownload = true
                activity.baseUpgradeCallBack.downloadSuccess(firmware)
            }
        }
    }
}
