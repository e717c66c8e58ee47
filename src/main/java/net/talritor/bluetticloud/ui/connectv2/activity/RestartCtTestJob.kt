/*
 * After a model-dependent pause, replaces the activity's CT test job with a fresh
 * CtTestStartTimeoutCheck run, then cancels the caller's scope.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RestartCtTestJob(
    private val activity: DeviceSettingsExpertModeActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // EP2000 延时5秒，其他 延时20秒
        val delayMillis = if (activity.connMgr.deviceModel == "EP2000") 5000L else 20000L
        delay(delayMillis)

        // Stops an earlier active job so it does not run alongside the new one.
        if (activity.ctTestJop?.isActive == true) {
            activity.ctTestJop?.cancel()
        }
        // The new job lives in the activity's lifecycleScope, not in scope.
        activity.ctTestJop = activity.lifecycleScope.launch {
            with(CtTestStartTimeoutCheck(activity)) { execute() }
        }
        scope.cancel()
    }
}
