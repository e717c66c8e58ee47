/*
 * Checks text confirmed in a DeviceDataSetDialog before passing it on. Empty text, non-numeric
 * text, or a value whose product with factor falls outside the allowed range shows a toast and
 * keeps the dialog open. Valid text reaches onCallback unscaled; with autoDismiss the keyboard is
 * hidden first and then the dialog is closed.
 */
package net.talritor.bluetticloud.ui.connect.utils

import android.app.Activity
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.view.DeviceDataSetDialog
import net.talritor.bluetticloud.utils.XToastUtils

class SetupValueCallBack(
    private val activity: Activity,
    private val factor: Float,
    private val minValue: Int,
    private val maxValue: Int,
    private val hintMsg: String,
    private val onCallback: (dialog: DeviceDataSetDialog, result: String) -> Unit,
    private val autoDismiss: Boolean
) : DeviceDataSetDialog.DialogCallBack {

    override fun onCallBack(dialog: DeviceDataSetDialog, value: String) {
        if (value.isEmpty()) {
            XToastUtils.show(activity, activity.getString(R.string.prompt_input_value))
            return
        }
        // 最小值判断
        if (value.toFloatOrNull()?.let { it * factor < minValue } != false) {
            // Non-numeric text also ends up here: a failed parse makes the let expression null,
            // and null != false is true.
            XToastUtils.show(activity, activity.getString(R.string.prompt_input_value_tips3, hintMsg))
            return
        }
        // A maxValue of 0 or less turns off the upper check. With factor 0.1 and maxValue 500,
        // typing 6000 gives 600 and is rejected.
        if (maxValue > 0 && value.toFloat() * factor > maxValue) {
            XToastUtils.show(activity, activity.getString(R.string.prompt_input_value_tips3, hintMsg))
            return
        }
        onCallback(dialog, value)
        if (autoDismiss) {
            dialog.showKeyboard(false)
            dialog.dismiss()
        }
    }


}
