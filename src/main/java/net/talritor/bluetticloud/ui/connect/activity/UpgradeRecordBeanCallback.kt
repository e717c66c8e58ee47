/*
 * Provides a shared callback for upgrade-record API calls that return DeviceUpgradeBroadcastBean.
 * It ignores both success and error results.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.connectv2.bean.DeviceUpgradeBroadcastBean
import net.talritor.lib_network.ApiResult

/**
 * 升级记录回调处理对象
 *
 * 该对象实现了 `(ApiResult<DeviceUpgradeBroadcastBean>) -> Unit` 类型的函数式接口，
 * 用于接收升级记录相关的 API 调用结果回调，结果不做处理。
 */
object UpgradeRecordBeanCallback :
    (ApiResult<DeviceUpgradeBroadcastBean>) -> Unit {
    override fun invoke(result: ApiResult<DeviceUpgradeBroadcastBean>) {
    }
}
