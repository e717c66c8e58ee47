/*
 * Replays a setup step once device data is loaded. It clicks the view matching actionTo and
 * returns RESULT_OK with the step name, plus the CT test result for the self-test step.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps

// 数据初始化完成后按 actionTo 执行对应操作
internal class DataInitializedResultAction(
    private val actionTo: String
) : (DeviceSettingsExpertModeActivity) -> Unit {

    override fun invoke(activity: DeviceSettingsExpertModeActivity) {
        val intent = Intent().putExtra("action", actionTo)
        if (actionTo == DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value) {
            activity.binding.itemCtSelfTest.callOnClick()
            intent.putExtra("result", activity.invAdvSettings.ctTestResult)
        } else if (actionTo == DeviceSetSteps.OUTPUT_VOLTAGE.value) {
            activity.binding.outputVoltage.callOnClick()
        } else if (actionTo == DeviceSetSteps.OUTPUT_FREQUENCY.value) {
            activity.binding.outputFrequency.callOnClick()
        }
        // An unknown actionTo clicks nothing but still returns RESULT_OK with only the action
        // extra.
        activity.setResult(Activity.RESULT_OK, intent)
    }
}
