package net.talritor.bluetticloud.ui.connect.activity

/**
 * 升级完成后的操作类
 *
 * @param activity 设备升级基础活动实例，用于执行升级完成后的清理操作
 *
 * 该类实现了 () -> Unit 接口，当被调用时会执行以下操作：
 * 1. 调用 activity 的 finishUpgradeActivity 方法完成升级界面的关闭操作
 */
class FinishUpgradeAction(
    private val activity: DeviceUpgradeBaseActivity
) : () -> Unit {
    /**
     * Lets finishUpgradeActivity be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        activity.finishUpgradeActivity()
    }
}
