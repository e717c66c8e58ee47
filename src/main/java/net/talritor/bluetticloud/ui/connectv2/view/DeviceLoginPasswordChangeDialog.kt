/*
 * Bottom-anchored dialog that collects the old and the new device login password and hands both to
 * confirmFun. Init inflates and binds the layout, and listeners on both fields enable the confirm
 * button only while each field holds exactly eight characters. On confirm, onClick rereads the
 * fields, rejects identical passwords with an error toast, then stores and submits the pair; the
 * close button dismisses the dialog.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogChangePasswordBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.getScreenWidth

/**
 * 修改设备登录密码弹窗
 */
class DeviceLoginPasswordChangeDialog(
    private val cxt: Context,
    private val confirmFun: (oldPassword: String, newPassword: String) -> Unit,
) : Dialog(cxt, R.style.commonDialogStyle), View.OnClickListener {

    var passwordNew: String? = null
    var passwordOld: String? = null
    var binding: DeviceDialogChangePasswordBinding

    init {
        val layout = R.layout.device_dialog_change_password
        val v = View.inflate(cxt, layout, null)
        binding = DeviceDialogChangePasswordBinding.bind(v)
        setContentView(v)

        val params: WindowManager.LayoutParams? = window?.attributes
        // Pins the dialog to the bottom of the screen, centred horizontally.
        params?.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        window?.attributes = params
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.btnConfirm.setOnClickListener(this)
        binding.close.setOnClickListener(this)
        binding.edtOldPassword.afterTextChanged {
            // Each listener checks its own text and the other field's text; with the new field at
            // 8 and the old at 7 the button stays disabled, and a ninth character disables it
            // again.
            binding.btnConfirm.isEnabled = binding.edtNewPassword.text?.length == 8 && it.length == 8
        }

        binding.edtNewPassword.afterTextChanged {
            binding.btnConfirm.isEnabled = binding.edtOldPassword.text?.length == 8 && it.length == 8
        }
    }

    override fun show() {
        // Sets the width to the screen width before every show; the height follows the content.
        window?.setLayout(this.context.getScreenWidth().toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.btnConfirm.id) {
            val oldPassword: String = binding.edtOldPassword.text.toString()
            val newPassword: String = binding.edtNewPassword.text.toString()
            // The listeners enable the button only at exactly eight characters each, so this lower
            // bound holds whenever the button can be clicked.
            if (oldPassword.length >= 8 && newPassword.length >= 8){
                if (oldPassword == newPassword){
                    // Casting cxt to Activity requires that the dialog be built with an
                    // Activity context.
                    XToastUtils.showError(cxt as Activity,context.getString(R.string.device_login_password_change_tips))
                    return
                }
                // Kept on the dialog so callers can read the last submitted pair; the dialog does
                // not close itself after confirming.
                passwordOld = oldPassword
                passwordNew = newPassword
                confirmFun.invoke(oldPassword, newPassword)
            }
        }else if (id == binding.close.id){
            dismiss()
        }
    }
}
