/*
 * Popup for entering a Wi-Fi name. The text field is capped at 32 characters while typing, and the
 * positive button accepts the trimmed text only if it is non-empty, at most 30 characters long and
 * purely ASCII. Valid text goes to onConfirm; the other cases show a toast or a non-cancelable
 * dialog.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.CommonEditDialogBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.showKeyboard

class DeviceWifiNameInputDialog constructor(
    private val activity: Activity,
    private val onConfirm :(String) -> Unit
) :BluettiBasePopup(activity , activity.getString(R.string.wifi_name)) {
    private lateinit var binding :CommonEditDialogBinding
    init {
        binding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(32))
        binding.etContent.hint = getString(R.string.hint_wifi_name)
    }
    override fun dialogContentView() :View{
        // binding is only assigned here, so every use of it, the init block included, needs this
        // method to have run first.
        binding = CommonEditDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun positiveClick() {
        val content = binding.etContent.text.toString().trim()
        when {
            content.isEmpty() -> XToastUtils.show(activity, getString(R.string.hint_wifi_name))
            content.length > 30 -> XToastUtils.show(activity, getString(R.string.device_wifi_setting_tips3))
            else -> {
                //判断是否含有非法字符
                val regex = Regex("^\\p{ASCII}*\$")
                val illegalChars = mutableListOf<String>()
                for (i in content.indices) {
                    val character = content[i]
                    if (!regex.matches(character.toString())) {
                        illegalChars.add(character.toString())
                    }
                }
                if (illegalChars.isNotEmpty()) {
                    ShowDialogUtils.showCommonDialog(activity,
                        message = activity.getString(R.string.device_wifi_setting_tips5, illegalChars.joinToString(" ") { it }),
                        cancelable = false,
                        positiveMethod = {

                        }
                    )
                } else {
                    // onConfirm receives the trimmed text before the base positive action runs.
                    onConfirm.invoke(content)
                    super.positiveClick()
                }
            }
        }
    }

    override fun show(gravity: Int) {
        super.show(gravity)
        // Opens the keyboard on the name field once the popup is shown.
        activity.showKeyboard(binding.etContent)
    }
}
