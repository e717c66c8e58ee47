/*
 * Warns that the number of battery packs found differs from the preset number and fills its
 * message with both counts. The positive button runs the caller's callback first and then the base
 * popup's own positive handling. The init block reads binding, which dialogContentView must have
 * assigned before it runs.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogPackNumWarningBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DevicePackNumWarningDialog(
    private val activity: Activity,
    private val numCurrent: Int,
    private val numPreset: Int,
    val callback: () -> Unit,
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_battery_pack_num_not_match),
    btnPositiveText = activity.getString(R.string.device_to_setup)
) {

    private lateinit var binding: DeviceDialogPackNumWarningBinding

    init {
        binding.tvMsg1.text = activity.getString(R.string.device_battery_pack_num_not_match_msg, numCurrent, numPreset)
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogPackNumWarningBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        callback.invoke()
        super.positiveClick()
    }

}
