package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * 升级准备操作类，用于处理设备升级前的准备工作
 *
 * 该类实现了 () -> Unit 接口，当被调用时会执行以下操作：
 * 1. 如果有自定义操作，则执行自定义操作
 * 2. 否则启动升级回调并开始固件升级流程
 *
 * @param action 可选的自定义操作，当提供时将优先执行该操作
 * @param activity 设备升级基础活动实例，用于获取升级回调
 * @param firmware 设备固件版本信息，包含升级所需的固件数据
 */
class UpgradePrepareAction(
    private val action: (() -> Unit)?,
    private val activity: DeviceUpgradeBaseActivity,
    private val firmware: DeviceFmVer?
) : () -> Unit {
    override fun invoke() {
        // invoke() on a non-null action returns Unit, which is non-null, so the fallback runs only
        // when action is null.
        action?.invoke() ?: run {
            val fmVer = firmware
            activity.baseUpgradeCallBack.startUpgrade()
            // startUpgrade still runs with a null firmware; only firmwareUpgrade is skipped.
            fmVer ?: return@run
            activity.firmwareUpgrade(fmVer)
        }
    }
}
