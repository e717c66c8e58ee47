/*
 * Shows a popup anchored at the bottom of the screen where the user enters a Wi-Fi name and
 * password, then passes them to onSetupCall. Showing it dims the owning activity to 0.8 alpha, and
 * any dismissal restores it to 1. Each password edit runs formChange, which enables the setup
 * button only for a non-blank name and warns about passwords over 30 characters. updateWifiName
 * lets the activity push in a network name and re-checks the button. Tapping the name opens the
 * system Wi-Fi settings.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogWifiSettingBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseWifiSettingActivity
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.afterTextChanged
import net.talritor.lib_base.utils.backgroundAlpha

class DeviceWifiSettingPopup(
    private val wifiSettingActivity: BaseWifiSettingActivity,
    onSetupCall: (String, String) -> Unit
) : PopupWindow(wifiSettingActivity) {

    private val context: Context = wifiSettingActivity
    private lateinit var binding: DeviceDialogWifiSettingBinding

    init {
        val view = View.inflate(context, R.layout.device_dialog_wifi_setting, null)
        contentView = view
        binding = DeviceDialogWifiSettingBinding.bind(view)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Focusable, with INPUT_METHOD_NEEDED and ADJUST_RESIZE, so the password field can take
        // keyboard input and the popup is resized to stay above the keyboard.
        isFocusable = true
        isOutsideTouchable = true
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom

        // Runs on every dismissal, whether from the close icon or an outside touch, and undoes the
        // dimming from showAtBottom.
        setOnDismissListener { wifiSettingActivity.backgroundAlpha(1f) }

        //隐藏密码
        binding.edtWifiPassword.edtTextView.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.edtWifiPassword.edtTextView.afterTextChanged {
            formChange()
        }

        binding.edtWifiPassword.ivRightIcon.setOnClickListener {
            // The icon's selected state doubles as the visibility flag: selected shows plain text,
            // unselected masks it. The selection is then set to the text length so the cursor
            // stays at the end after the swap.
            it.isSelected = !it.isSelected
            binding.edtWifiPassword.edtTextView.apply {
                transformationMethod = if (it.isSelected) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                setSelection(binding.edtWifiPassword.getContent().toString().length)
            }
        }

        binding.btnSetup.setOnClickListener {
            // The password is passed untrimmed, while the name is passed as the field returns it.
            onSetupCall(
                binding.wifiName.getContent().toString(),
                binding.edtWifiPassword.edtTextView.text.toString()
            )
        }

        binding.wifiName.setOnClickListener {
            context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            // dismiss has already restored the background alpha through the dismiss listener; the
            // activity is then notified through closeWifiSettingPopup.
            wifiSettingActivity.closeWifiSettingPopup()
        }
    }

    private fun formChange() {
        val wifiName = binding.wifiName.getContent().toString().trim()

        // Only the name gates the button, so an empty password still leaves it enabled.
        binding.btnSetup.isEnabled = wifiName.isNotBlank()

        // Warns but does not block input. For example, a 31-character password shows the tip on
        // every further keystroke while it stays above 30.
        if (binding.edtWifiPassword.getContent().toString().trim().length > 30) {
            XToastUtils.show(
                wifiSettingActivity,
                context.getString(
                    R.string.device_wifi_setting_tips4,
                    30
                )
            )
        }
    }

    fun updateWifiName(wifiName: String) {
        // Skips setContent when the text already matches. The button is re-checked here because
        // formChange only runs on password edits.
        if (wifiName != binding.wifiName.getContent().toString() ) {
            binding.wifiName.setContent(wifiName)
        }
        binding.btnSetup.isEnabled = binding.wifiName.getContent().toString().trim().isNotBlank()
    }

    /**
     * Dims the activity before showing; the matching restore to 1 happens in the dismiss listener.
     */
    fun showAtBottom() {
        wifiSettingActivity.backgroundAlpha(0.8f)
        showAtLocation(wifiSettingActivity.window.decorView, Gravity.BOTTOM, 0, 0)
    }


}
