/*
 * Popup that asks for a nine-character device password, built on BluettiBasePopup with a title and
 * a hint text. The base popup takes its body from dialogContentView, and positiveClick checks the
 * length before passing the text to confirm. Showing the popup opens the soft keyboard after a
 * delay, and dismissing it hides the keyboard.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceInputCodeDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard

/**
 * 输入密码
 */
class DeviceInputPasswordDialog(
    private val activity: Activity,
    private val confirm: (String) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_activated),
    activity.getString(R.string.device_input_nine_bit_password)
) {
    /**
     * Assigned in dialogContentView; show, dismiss, positiveClick and clearEditText all read it,
     * so they must not run before the content view is built.
     */
    private lateinit var binding: DeviceInputCodeDialogBinding

    override fun dialogContentView(): View {
        binding = DeviceInputCodeDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        val password = binding.edtPassword.text.toString()
        // Only exactly nine characters pass: eight or ten show a toast, and confirm is not called.
        if (password.length == 9) {
            confirm.invoke(password)
        } else {
            XToastUtils.show(
                activity,
                getString(R.string.device_bluetooth_password_input_msg4)
            )
        }

    }

    override fun show(gravity: Int) {
        super.show(gravity)
        // Waits 100 ms after showing so the edit field is in place before focus and the keyboard
        // are requested.
        ktxRunOnUiDelay(100L) {
            activity.showKeyboard(binding.edtPassword)
        }

    }

    override fun dismiss() {
        super.dismiss()
        activity.hideKeyboard(binding.edtPassword)
    }

    fun clearEditText() {
        binding.edtPassword.text?.clear()
    }
}
