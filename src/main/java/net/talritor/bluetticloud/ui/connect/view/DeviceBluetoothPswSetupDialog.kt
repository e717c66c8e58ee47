/*
 * Shows a popup for setting a device's Bluetooth connection password, with two modes picked from
 * the password stored in ConnectManager. With no stored password, the two entry fields show at
 * once and the positive button confirms. With one stored, the popup first offers to reset it or to
 * go without one. positiveClick drives both the switch into entry mode and the checks on the typed
 * password. The result goes to onConfirm, which gets the new password, or null when the user
 * chooses no password.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.graphics.Typeface
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceBluetoothPasswordSetupDialogBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.showKeyboard

class DeviceBluetoothPswSetupDialog(
    private val activity: Activity,
    private val onConfirm: (newPsw: String?) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_bluetooth_conn_password),
    showNegativeButton = true,
    btnPositiveText = activity.getString(R.string.reset_password),
    btnNegativeText = activity.getString(R.string.device_bluetooth_no_password)
) {

    /**
     * Set by dialogContentView, and the init block below already reads it, so the base class must
     * have called dialogContentView before this class's init runs or the lateinit access throws.
     */
    private lateinit var binding: DeviceBluetoothPasswordSetupDialogBinding

    init {
        // True when no password is stored, whether null or empty; the popup then opens straight in
        // entry mode with the no-password button hidden.
        val defaultModel = ConnectManager.getInstance(activity).btPassword.isNullOrEmpty()
        getBtnPositive().text = if (defaultModel) getString(R.string.confirm) else getString(R.string.reset_password)
        getBtnNegative().visibility = if (defaultModel) View.GONE else View.VISIBLE
        binding.apply {
            edtNewPassword.visibility = if (defaultModel) View.VISIBLE else View.GONE
            edtNewPasswordConfirm.visibility = if (defaultModel) View.VISIBLE else View.GONE
            tvValueRange.visibility = if (defaultModel) View.VISIBLE else View.GONE
            edtNewPassword.apply {
                edtTextView.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                edtTextView.typeface = Typeface.DEFAULT
                // Each click flips the icon's selected state: selected shows the text plainly,
                // unselected masks it again, and the cursor is then put back at the end of the
                // content.
                ivRightIcon.setOnClickListener { view ->
                    (view.isSelected).let { selected ->
                        view.isSelected = !selected
                        edtTextView.transformationMethod = if (view.isSelected) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                        edtTextView.setSelection(getContent().length)
                    }
                }
            }
            edtNewPasswordConfirm.apply {
                edtTextView.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                edtTextView.typeface = Typeface.DEFAULT
                // The same show and hide toggle, kept separate for the confirm field.
                ivRightIcon.setOnClickListener { view ->
                    (view.isSelected).let { selected ->
                        view.isSelected = !selected
                        edtTextView.transformationMethod = if (view.isSelected) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                        edtTextView.setSelection(getContent().length)
                    }
                }
            }
        }

    }

    override fun dialogContentView(): View {
        binding = DeviceBluetoothPasswordSetupDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        // The button text doubles as the mode flag: while it reads reset_password, a click only
        // reveals the entry fields and turns it into confirm, so a second click is needed to
        // submit.
        if (getBtnPositive().text == getString(R.string.reset_password)) {
            getBtnPositive().text = getString(R.string.confirm)
            getBtnNegative().visibility = View.GONE
            binding.edtNewPassword.visibility = View.VISIBLE
            binding.edtNewPasswordConfirm.visibility = View.VISIBLE
            binding.tvValueRange.visibility = View.VISIBLE
        } else {
            val password = binding.edtNewPassword.getContent()
            val passwordConfirm = binding.edtNewPasswordConfirm.getContent()
            // Checks run in this order and stop at the first failure: exactly 6 characters, all
            // ASCII, confirm not empty, both equal. Length counts UTF-16 chars, so five letters
            // plus one emoji already count as 7.
            if (password.length != 6) {
                XToastUtils.show(activity, getString(R.string.device_bluetooth_new_password_input_msg1))
                return
            }
            // Each character is tested on its own, so every non-ASCII one is gathered; for input
            // abc1é2 the list is [é], and the dialog title names it, with several joined by
            // spaces.
            val asciiRegex = Regex("^\\p{ASCII}*$")
            val asciiNotMatchList = arrayListOf<String>()
            password.forEach {
                if (!it.toString().matches(asciiRegex)) {
                    asciiNotMatchList.add(it.toString())
                }
            }
            if (asciiNotMatchList.isNotEmpty()) {
                ShowDialogUtils.showCommonDialog(
                    activity,
                    title = activity.getString(R.string.device_bluetooth_password_input_msg3, asciiNotMatchList.joinToString(" ") { it }),
                    showNegativeButton = false
                ) {

                }
                return
            }
            if (passwordConfirm.isEmpty()) {
                XToastUtils.show(activity, getString(R.string.account_new_password_confirm_tips))
                return
            }
            if (password != passwordConfirm) {
                XToastUtils.show(activity, getString(R.string.prompt_twice_password_diff))
                return
            }
            // Only a password that passed every check reaches onConfirm, before the base class
            // handles the click.
            onConfirm(password)
            super.positiveClick()
        }
    }

    override fun negativeClick() {
        // Nothing changes until the user accepts this second dialog; then the caller gets null,
        // the stored password is cleared and the base negative handling runs.
        ShowDialogUtils.showCommonDialog(
            activity,
            message = getString(R.string.device_bluetooth_no_password_msg),
            title = getString(R.string.device_bluetooth_no_password)
        ) {
            onConfirm(null)
            ConnectManager.getInstance(activity).btPassword = null
            super.negativeClick()
        }
    }

    override fun show(gravity: Int) {
        super.show(gravity)
        // Asks for the keyboard on the new-password field 100 ms after super.show returns, not in
        // the same pass.
        ktxRunOnUiDelay(
            delayMillis = 100, block = {
                activity.showKeyboard(binding.edtNewPassword.edtTextView)
            }
        )
    }

}
