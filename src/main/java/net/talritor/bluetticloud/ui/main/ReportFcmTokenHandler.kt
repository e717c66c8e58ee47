/*
 * Logs the outcome of the token registration request. On success it logs the returned data, and on
 * error it logs the exception's message. Any other kind of result is ignored.
 */
package net.talritor.bluetticloud.ui.main

import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

//fcm token注册回调
object ReportFcmTokenHandler : (ApiResult<*>) -> Unit {
    override fun invoke(apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiResult.Success -> {
                LogUtils.show("register fcm token success:${apiResult.data}")
            }
            is ApiResult.Error -> {
                LogUtils.show("register fcm token failed:${apiResult.exception.msg}")
            }
            else -> {}
        }
    }
}
