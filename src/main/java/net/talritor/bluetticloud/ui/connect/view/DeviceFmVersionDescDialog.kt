/*
 * Shows a dialog that lists firmware version entries in a recycler view, with one button that
 * closes it. The list given at construction goes to the adapter once, in init; show() then sizes
 * the window after super.show() has attached it.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogFmVersionDescBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.lib_base.utils.getScreenWidth

class DeviceFmVersionDescDialog(cxt: Context, val fmList: List<DeviceFmVer>? = null) :
    Dialog(cxt, R.style.commonDialogStyle) {

    val binding: DeviceDialogFmVersionDescBinding =
        DeviceDialogFmVersionDescBinding.inflate(LayoutInflater.from(cxt))

    init {
        setContentView(binding.root)
        binding.btnOk.setOnClickListener {
            dismiss()
        }
        binding.rvFmVerDesc.adapter = DeviceFmVerDescAdapter().apply {
            setList(fmList)
        }
    }

    override fun show() {
        super.show()
        // Width is 85% of the screen, truncated to an int, so a 1080 px wide screen gives 918 px;
        // height wraps the content.
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
