/*
 * On confirm, reads the SOC slider's values, queues a ProtocolParse system-capacity task built
 * with the connection's protocol version, and then dismisses the popup.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import net.talritor.bluetticloud.databinding.DeviceDialogSocSettingBinding
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.view.DeviceSliderLineView

internal class SocSettingConfirmListener(private val popBinding: DeviceDialogSocSettingBinding, private val activity: DeviceConnectSettingActivity):
    View.OnClickListener {
    override fun onClick(v: View) {
        val startValue = popBinding.socSliderView.getStartValue()
        val endValue = popBinding.socSliderView.getEndValue()
        // A double slider sends its start and end values unchanged.
        if (popBinding.socSliderView.viewType == DeviceSliderLineView.TYPE_SLIDER_DOUBLE) { //左右滑动
            activity.addTaskItem(
                ProtocolParse.setSysCapacityTask(
                    startValue,
                    endValue,
                    activity.connectManager.protocolVer
                )
            )
        } else {
            // On a single slider, the end value is passed first, and the second argument is raised
            // to sysHighPower if it is lower; for example, end 20 with sysHighPower 80 sends (20,
            // 80), while end 90 sends (90, 90).
            var localEndValue = endValue
            if (localEndValue < activity.deviceSettableData.sysHighPower) { //传递过来的只传递一个值，另一个值和限制数据对比，不能小于限制数据
                localEndValue = activity.deviceSettableData.sysHighPower
            }
            activity.addTaskItem(
                ProtocolParse.setSysCapacityTask(
                    endValue, localEndValue, activity.connectManager.protocolVer
                )
            )
        }
        // The popup is dismissed after the task is queued, and the call is skipped when
        // socSettingPopup is null.
        activity.socSettingPopup?.dismiss()
    }
}
