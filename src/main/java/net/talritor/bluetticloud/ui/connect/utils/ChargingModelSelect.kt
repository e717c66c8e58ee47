/*
 * Maps a tapped list position to its option's value, then either reports that value straight to
 * onItemSelect or first shows a confirmation dialog. Value 1 always opens the silent-mode dialog.
 * Value 2 opens the turbo dialog only when ConnectManager reports deviceModel "EB3A". The dialogs'
 * positive buttons use ChargingModelSilentConfirm and ChargingModelTurboConfirm, which report 1 or
 * 2 once the user confirms, so nothing is reported if the dialog is dismissed.
 */
package net.talritor.bluetticloud.ui.connect.utils

import android.app.Activity
import android.view.Gravity

import androidx.core.content.ContextCompat

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.widget.DialogContentOptions

internal class ChargingModelSelect(
    private val options: List<SelectTextBean>,
    private val activity: Activity,
    private val onItemSelect: (Int) -> Unit
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        // p1 is a list position, not a value. An out-of-range index throws, and an option with a
        // null value is ignored, so nothing is reported.
        options[p1].value?.let { value ->
            when(value){
                1 -> {
                    ShowDialogUtils.showCommonDialog(
                        context = activity,
                        title = activity.getString(R.string.device_charging_mode_silent),
                        iconRes = R.mipmap.device_ic_silent_mode_lg,
                        content = mutableListOf(
                            DialogContentOptions(
                                text = activity.getString(R.string.device_silent_mode_tips),
                                gravity = Gravity.START
                            )
                        ), cancelable = true, positiveMethod = ChargingModelSilentConfirm(onItemSelect),
                    )
                }
                2 ->{
                    // Only the EB3A model gets the turbo warning. For example, any other
                    // deviceModel that selects value 2 reports 2 immediately without a dialog.
                    if(ConnectManager.getInstance(activity).deviceModel == "EB3A"){
                        ShowDialogUtils.showCommonDialog(
                            context = activity,
                            title = activity.getString(R.string.device_charging_mode_turbo),
                            iconRes = R.mipmap.device_ic_turbo_charging_mode_lg,
                            content = mutableListOf(
                                DialogContentOptions(
                                text = activity.getString(R.string.device_charging_mode_turbo_tips1),
                                gravity = Gravity.START
                                ),
                                DialogContentOptions(
                                    text = activity.getString(R.string.device_charging_mode_turbo_tips2),
                                    textColor = ContextCompat.getColor(activity, R.color.device_notes),
                                    gravity = Gravity.START
                                )
                            ), cancelable = true, positiveMethod = ChargingModelTurboConfirm(onItemSelect)
                        )
                    }else{
                        onItemSelect(2)
                    }
                }
                else -> {
                    // Values other than 1 and 2, such as 0 or 3, pass through unchanged with no
                    // dialog.
                    onItemSelect(value)
                }
            }

        }
    }
}
