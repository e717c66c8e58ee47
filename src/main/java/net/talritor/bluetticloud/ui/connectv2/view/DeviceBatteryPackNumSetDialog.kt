/*
 * Asks for a battery pack count in a popup prefilled with oldNum; on confirm it passes the trimmed
 * text to onConfirm before the base class handles the click.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogPackNumSettingBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceBatteryPackNumSetDialog(
    private val activity: Activity,
    oldNum: Int,
    private val onConfirm: (String) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_battery_pack_num_preset),
    null,
    false,
    false,
    false,
    null,
    null,
    true
) {
    private lateinit var binding: DeviceDialogPackNumSettingBinding

    init {
        // binding is read here, so dialogContentView must have assigned it first.
        binding.edtPackNum.setText(oldNum.toString())
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogPackNumSettingBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // Empty text or exactly "0" shows a toast and returns before super.positiveClick(), so the
        // popup stays open. Input such as " 12 " reaches onConfirm as "12".
        if (binding.edtPackNum.text?.length == 0 || binding.edtPackNum.text.toString() == "0")
            return XToastUtils.show(
                activity,
                getString(R.string.device_battery_pack_num_input_msg)
            )

        onConfirm.invoke(binding.edtPackNum.text.toString().trim())
        super.positiveClick()
    }
}
