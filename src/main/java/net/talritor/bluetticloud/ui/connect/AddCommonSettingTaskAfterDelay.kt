/*
 * Suspends for delayMillis, then queues on manager the set task built from regAddr and data, and
 * finally cancels the calling scope.
 */
package net.talritor.bluetticloud.ui.connect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.addCommonSettingTaskAfterDelay(manager: ConnectManager, delayMillis: Long, regAddr: Int, data: Int) {
    // 等待delayMillis延迟后再添加设置指令
    delay(delayMillis)
    manager.addTaskItem(manager.getSetTask(regAddr, data))
    cancel()
}
