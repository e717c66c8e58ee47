/*
 * Queues a set task for address 2206 carrying value on the activity's lifecycleScope, then logs
 * the factory_reset click event.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class FactoryResetAction(
    private val activity: DeviceSettingsExpertModeActivity,
    private val value: Int
): () -> Unit{

    override fun invoke() {
        activity.lifecycleScope.launch {
            activity.addTaskItem(activity.connMgr.getSetTask(2206, value), true)
            // Cancels only this launched coroutine once the task is queued.
            cancel()
        }
        // Runs at once, so the event may be logged before the launched block adds the task.
        activity.addDeviceSettingsClickEvent("factory_reset")
    }
}
