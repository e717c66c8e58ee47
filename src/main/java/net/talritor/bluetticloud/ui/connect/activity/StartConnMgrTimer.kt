package net.talritor.bluetticloud.ui.connect.activity

/**
 * 函数式接口，用于启动连接管理定时任务。
 *
 * 该类继承自 (DeviceUpgradeBaseActivity) -> Unit，表示一个接收 DeviceUpgradeBaseActivity 参数的函数。
 * 通过调用该类的 invoke 方法，可以启动 DeviceUpgradeBaseActivity 中的连接管理器定时器。
 */
object StartConnMgrTimer : (DeviceUpgradeBaseActivity) -> Unit {
    /**
     * Runs on the UI thread when passed to ktxRunOnUiDelay, as RemoteUpgradeCallback does 3000 ms
     * after a successful request.
     */
    override fun invoke(activity: DeviceUpgradeBaseActivity) {
        activity.connMgr.startTimer()
    }
}
