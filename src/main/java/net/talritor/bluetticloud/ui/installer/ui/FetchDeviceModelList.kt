package net.talritor.bluetticloud.ui.installer.ui

import kotlinx.coroutines.CoroutineScope

/**
 * 获取设备型号列表
 */
internal suspend fun CoroutineScope.fetchDeviceModelList(
    activity: NewInstallActivity
) =
    activity.deviceBaseVM.getModelListByFuncIdInner(3)
