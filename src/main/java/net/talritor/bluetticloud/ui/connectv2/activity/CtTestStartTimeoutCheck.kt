/*
 * Runs in a caller-supplied coroutine scope. It queues up to two reads of 100 while ctTestFlag is
 * set, waits out the timeout, then on the UI thread fails any CT dialog still pending, and finally
 * cancels that scope.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils

// 读取CT检测状态，120秒后仍无结果则提示失败
internal class CtTestStartTimeoutCheck(private val activity: DeviceSettingsExpertModeActivity) {

    suspend fun CoroutineScope.execute() {
        // Runs two passes. The second argument is true only on the first pass, and a cleared flag
        // skips both the read and the 500 ms wait.
        for (i in 0..<2) {
            if (activity.ctTestFlag) {
                activity.connMgr.addTaskItem(activity.connMgr.getReadTask(100), i == 0)
                delay(500L)
            }
        }
        delay(120000L)
        activity.runOnUiThread {
            // An active ctTestJop suppresses every timeout outcome below.
            if (activity.ctTestJop != null && (activity.ctTestJop?.isActive == true)) {
                return@runOnUiThread
            }
            // Feeds 0 to both result handlers unless a result was already handled.
            if (activity.ctTestLoadingV2.isShowing && !activity.ctTestLoadingV2.isResultHandled) {
                activity.ctTestLoadingV2.ctTest1ResultHandle(0)
                activity.ctTestLoadingV2.ctTest2ResultHandle(0)
            } else if (activity.ctTestLoading.isShowing) {
                activity.ctTestLoading.close()
                Log.e("TAG", "initData: ctSelfTest == 120秒超时。。。")
                ShowDialogUtils.showCommonDialog(
                    activity,
                    title = activity.getString(R.string.device_adv_ct_self_test_failure_tips),
                    showNegativeButton = false,
                    positiveMethod = CtTestStartFailureDismiss
                )
            }
        }
        // Cancels the receiver scope's job, so other coroutines in that scope stop too.
        cancel()
    }
}
