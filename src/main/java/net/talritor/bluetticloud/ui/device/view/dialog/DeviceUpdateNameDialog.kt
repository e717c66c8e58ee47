/*
 * Shows a bottom popup with a text field for renaming a device or a load, and passes the trimmed,
 * non-empty text to onCompleteCall. The func value picks the title, the hint and the empty-input
 * message, and an old name that is not empty is filled in. showAtBottom dims the activity, anchors
 * the popup to the bottom of the decor view and opens the keyboard. Dismissing the popup restores
 * full opacity.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogUpdateNameBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.showKeyboard

class DeviceUpdateNameDialog(val activity: Activity, oldName: String? = null,func:String?="device_name_update", onCompleteCall: (String) -> Unit) :
    PopupWindow(activity) {

    var binding: DeviceDialogUpdateNameBinding

    init {
        val view = View.inflate(activity, R.layout.device_dialog_update_name, null)
        setContentView(view)
        binding = DeviceDialogUpdateNameBinding.bind(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable so the field can take input; with a background set, a touch outside dismisses
        // the popup.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Lets the keyboard show for the field and resizes the window instead of covering it.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        animationStyle = R.style.AnimationFromBottom

        setOnDismissListener {
            activity.backgroundAlpha(1.0f)
        }
        var tipsText:String? = null
        var errorMsg:String? = null
        when(func){
            "device_name_update" ->{ //设置设备name
                binding.tvTitle.setText(R.string.device_name)
                tipsText = activity.getString(R.string.device_name_input_hint)
                errorMsg =  activity.getString(R.string.device_name_input_tips)
            }
            "panel_porn_name","at1_porn_load_name" ->{ //设置设备load name
                binding.tvTitle.setText(R.string.device_load_name)
                tipsText = activity.getString(R.string.device_load_name_input_hint)
                // Load names reuse the hint as the empty-input message.
                errorMsg = tipsText
            }
        }
        binding.edtNewDeviceName.setHint(tipsText)


        oldName?.let {
            if (!TextUtils.isEmpty(it)) {
                binding.edtNewDeviceName.setText(it)
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }
        binding.btnSet.setOnClickListener {
            // Input made only of whitespace counts as empty and shows errorMsg instead of closing.
            val input = binding.edtNewDeviceName.text.toString().trim()
            if (input.isEmpty()) {
                XToastUtils.show(activity, errorMsg.toString())
                return@setOnClickListener
            }
            onCompleteCall(input)
            dismiss()
        }
    }

    fun showAtBottom() {
        activity.backgroundAlpha(0.6f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        // After 100 ms the keyboard opens and the cursor moves to the end of any text, e.g.
        // position 4 for "Home".
        ktxRunOnUiDelay(100) {
            activity.showKeyboard(binding.edtNewDeviceName)
            val length = binding.edtNewDeviceName.text?.length
            length?.let{
                if(it > 0) {
                    binding.edtNewDeviceName.setSelection(it)
                }
            }
        }
    }
}
