/*
 * Starts fetchDeviceModelList in a child coroutine of this scope and suspends until it returns.
 */
package net.talritor.bluetticloud.ui.installer.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 异步获取设备型号列表
 */
internal suspend fun CoroutineScope.awaitDeviceModelList(
    activity: NewInstallActivity
) =
    async {
        fetchDeviceModelList(activity)
    }.await()
