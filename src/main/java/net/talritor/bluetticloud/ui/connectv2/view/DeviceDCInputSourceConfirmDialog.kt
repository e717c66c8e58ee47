/*
 * Shows a reminder dialog holding a note whose numbers depend on the device model. It calls the
 * callback only after the user types Y in the confirm field. The binding is set in
 * dialogContentView and read by init and positiveClick, so dialogContentView has to run first.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogDcInputSourceConfirmBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceDCInputSourceConfirmDialog(
    val activity: Activity, deviceModel: String, val callback: () -> Unit
) : BluettiBasePopup(
    activity = activity,
    titleText = activity.getString(R.string.common_reminder),
    showNegativeButton = true,
) {

    private lateinit var binding: DeviceDialogDcInputSourceConfirmBinding

    init {
        // Three models use 16, 28 and 10; every other model uses 16, 60 and 20. They fill the note
        // in the order minVoc, maxInput, maxVoc.
        val (minVoc, maxInput, maxVoc) = when (deviceModel) {
            DeviceModel.EL30V2.realName,
            DeviceModel.AORA30_V2.realName,
            DeviceModel.PR30V2.realName -> {
                Triple(16, 28, 10)
            }

            else -> {
                Triple(16, 60, 20)
            }
        }
        binding.tvNotes.text =
            activity.getString(R.string.device_dc_input_source_pv_notes, minVoc, maxInput, maxVoc)
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogDcInputSourceConfirmBinding.inflate(
            LayoutInflater.from(
                contentView.context
            )
        )
        return binding.root
    }

    override fun positiveClick() {

        binding.run {
            // The check ignores case, so y and Y both pass; any other text shows a toast and
            // leaves the dialog open without calling the callback.
            if (!edtConfirmInput.text.toString().equals("Y", true)) {
                XToastUtils.show(activity, getString(R.string.device_input_y))
                return
            }
            // The base positive action runs first, and then the callback.
            super.positiveClick()
            callback.invoke()
        }

    }

}
