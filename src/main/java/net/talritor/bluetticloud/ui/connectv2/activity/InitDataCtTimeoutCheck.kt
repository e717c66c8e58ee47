/*
 * Waits a model-dependent time, then on the UI thread fails any CT test dialog still lacking a
 * result. It uses the two-check dialog on VER_2007 or later and the older dialog otherwise.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ProtocolVer

// 判断CT检测超时
internal class InitDataCtTimeoutCheck(private val activity: DeviceSettingsExpertModeActivity) {

    suspend fun CoroutineScope.execute() {
        // 60 s for model EP2000, 100 s for every other model.
        delay(
            if (activity.connMgr.deviceModel == "EP2000")
                60000L else 100000L
        )
        activity.runOnUiThread {
            if (activity.connMgr.protocolVer >= ProtocolVer.VER_2007.value && activity.ctTestLoadingV2.isShowing) {
                // Each check is failed separately, and only while its own result is still 0.
                if (activity.invAdvSettings.ctTestResult == 0) {
                    activity.ctTestLoadingV2.ctTest1ResultHandle(0)
                }
                if (activity.invAdvSettings.acCTTestResult == 0) {
                    activity.ctTestLoadingV2.ctTest2ResultHandle(0)
                }
            } else if (activity.ctTestLoading.isShowing && activity.invAdvSettings.ctTestResult == 0) {
                activity.ctTestLoading.close()
                Log.e("TAG", "initData: ctSelfTest == 下发CT检测指令成功，检测超时失败")
                ShowDialogUtils.showCommonDialog(
                    activity,
                    title = activity.getString(R.string.device_adv_ct_self_test_failure_tips),
                    showNegativeButton = false,
                    positiveMethod = InitDataFailureDismiss
                )
            }
        }
        // Cancels the whole receiver scope, not just this coroutine.
        cancel()
    }
}
