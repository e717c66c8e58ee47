/*
 * Collects an 8-character security password in a dialog anchored to the bottom of the screen, then
 * hands it to the onConfirm callback. The login button is enabled only while the text length is
 * exactly 8. A click re-checks the length before calling back. show widens the window and raises
 * the keyboard shortly after it appears. dismiss clears the stored password, so it is only
 * non-null between the login click and the close.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogSecurityPasswordInputBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard

class DeviceSecurityPasswordInputDialog(val activity: Activity, private val onConfirm: (String) -> Unit) : Dialog(activity, R.style.commonDialogStyle), View.OnClickListener {

    var passwordInput: String? = null
    lateinit var binding: DeviceDialogSecurityPasswordInputBinding

    init {
        // The layout is inflated by resource id and then bound, so the binding and the content
        // view share one view tree.
        View.inflate(activity, R.layout.device_dialog_security_password_input, null)
            .apply {
                // bind
                binding = DeviceDialogSecurityPasswordInputBinding.bind(this)
                // set contentView
                setContentView(this)
                val params = window?.attributes
                if (params != null) {
                    params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL // 显示在底部
                    // 出入动画
                    params.windowAnimations = R.style.AnimationFromBottom
                    window?.attributes = params
                }
            }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.btnLogin.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        // 监测密码位数
        binding.edtPassword.afterTextChanged { passwordInput ->
            binding.btnLogin.isEnabled = passwordInput.length == 8
        }
    }

    override fun show() {
        // Full screen width, and -2 is WRAP_CONTENT for the height.
        window?.setLayout(context.getScreenWidth().toInt(), -2)
        super.show()
        // The 200 ms delay gives the window time to show before the keyboard is requested for the
        // field.
        this.ktxRunOnUiDelay(200L) {
            activity.showKeyboard(binding.edtPassword)
        }
    }

    override fun dismiss() {
        super.dismiss()
        passwordInput = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnLogin.id -> {
                val password = binding.edtPassword.text.toString()
                // Guards against text shorter than 8 even if the button was enabled.
                if (password.length < 8) {
                    XToastUtils.show(activity, activity.getString(R.string.prompt_password))
                    return
                }
                // 回调
                passwordInput = password
                // The callback runs before the dialog dismisses, while passwordInput still holds
                // the value.
                onConfirm(passwordInput!!)
                activity.hideKeyboard(binding.edtPassword)
                dismiss()
            }

            binding.ivClose.id -> {
                dismiss()
            }
        }
    }

}
