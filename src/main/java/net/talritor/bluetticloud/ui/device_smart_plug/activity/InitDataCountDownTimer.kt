/*
 * A 15-second countdown with 1-second ticks that guards the home activity's first data load. When
 * it finishes and smartPlugInfo is still null, it toasts a timeout and hands InitDataFinishAction
 * to ktxRunOnUiDelay with 2000 ms.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.MyCountDownTimer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay

internal class InitDataCountDownTimer(private val activity:SmartPlugHomeActivity) :
    MyCountDownTimer(15*1000L, 1000L) {

    override fun onFinish() {
        super.onFinish()
        if (activity.isDestroyed) return
        if (SmartPlugHomeActivity.smartPlugInfo.get() == null) {
            activity.getString(R.string.connection_timeout)
                .apply { XToastUtils.show(activity, this) }
                .apply{
                    this@InitDataCountDownTimer.ktxRunOnUiDelay(2000L, InitDataFinishAction(activity))
                }
        }
        // This runs whether or not data arrived, unless the activity was already destroyed.
        activity.loadingDialog.close()
    }
}
