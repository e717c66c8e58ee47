/*
 * Handles the server's reply to a remote-upgrade request. On success it starts the local firmware
 * upgrade unless this is a batch upgrade, schedules the connection manager's timer 3 s later on
 * the UI thread and makes sure the OTA status watchdog is running. On error it only shows the
 * exception's message.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_network.ApiResult

/**
 * 远程升级回调类，用于处理固件远程升级操作的结果。
 *
 * @param isBatchUpgrade 是否为批量升级
 * @param activity 设备升级基础活动
 * @param firmware 设备固件版本信息
 * 实现了 (ApiResult<String>) -> Unit 接口，处理远程升级的响应结果。
 */
class RemoteUpgradeCallback(
    private val isBatchUpgrade: Boolean,
    private val activity: DeviceUpgradeBaseActivity,
    private val firmware: DeviceFmVer
) : (ApiResult<String>) -> Unit {

    override fun invoke(result: ApiResult<String>) {
        when (result) {
            // 升级请求成功
            is ApiResult.Success -> {
                // 批量升级模式下不进行单个设备升级
                if (!isBatchUpgrade) {
                    // 执行固件升级
                    activity.firmwareUpgrade(firmware, true)
                }

                // 延迟3秒后启动定时器
                activity.ktxRunOnUiDelay(3000L, StartConnMgrTimer)

                // 启动OTA状态倒计时
                if (!activity.otaStatusCountDown.isRunning) {
                    // The guard keeps a retry from resetting the watchdog. OtaStatusTimer restarts
                    // the countdown before it calls callRemoteUpgrade, so the countdown keeps its
                    // remaining time here.
                    activity.otaStatusCountDown.start()
                }
            }
            // 升级请求失败
            is ApiResult.Error -> {
                val errorMsg = result.exception.msg.toString()
                XToastUtils.showError(activity, errorMsg)
            }
        }
    }
}
