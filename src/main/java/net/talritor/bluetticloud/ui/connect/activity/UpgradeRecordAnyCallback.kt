package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.lib_network.ApiResult

/**
 * UpgradeRecordAnyCallback 是一个 object 类型，用于接收 ApiResult 类型的回调，结果不做处理。
 */
object UpgradeRecordAnyCallback : (ApiResult<*>) -> Unit {
    /**
     * Takes any ApiResult type and drops it, errors included.
     */
    override fun invoke(result: ApiResult<*>) {
    }

}
