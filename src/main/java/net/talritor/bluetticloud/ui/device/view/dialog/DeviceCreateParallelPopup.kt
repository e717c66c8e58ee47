/*
 * A bottom-anchored popup collects two values: a host chosen from a wheel list of device names,
 * and a typed host name. The popup passes both to a caller-supplied callback, then closes. The
 * confirm button has two roles depending on which mode the popup is in. Showing the popup dims the
 * activity, and every dismissal restores full brightness.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogCreateParallelBinding
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.backgroundAlpha

/**
 * onCompleteCall receives the selected host text first and the trimmed host name second.
 */
class DeviceCreateParallelPopup(
    val activity: Activity,
    deviceList: List<String>,
    onCompleteCall: (String, String) -> Unit
) : PopupWindow(activity) {

    var binding: DeviceDialogCreateParallelBinding

    init {
        val view = View.inflate(activity, R.layout.device_dialog_create_parallel, null)
        contentView = view
        binding = DeviceDialogCreateParallelBinding.bind(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(0x00000000))
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        isFocusable = true // 重新获取焦点
        animationStyle = R.style.AnimationFromBottom
        // This listener undoes the 0.6 dimming from showAtBottom on any dismissal, including the
        // close icon and the confirm path.
        setOnDismissListener {
            backgroundAlpha(activity, 1f)
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Tapping the host field swaps the form for the wheel, so the next confirm tap only picks
        // an item.
        binding.tvSelectHost.setOnClickListener {
            binding.wheelViewDevice.visibility = View.VISIBLE
            binding.tvSelectHost.visibility = View.GONE
            binding.edtHostName.visibility = View.GONE
        }
        // While the wheel is visible, confirm copies its selection into tvSelectHost and restores
        // the form. Otherwise it validates both fields, calls back and dismisses.
        binding.btnConfirm.setOnClickListener {
            if (binding.wheelViewDevice.visibility == View.VISIBLE) {
                binding.wheelViewDevice.visibility = View.GONE
                binding.tvSelectHost.visibility = View.VISIBLE
                binding.edtHostName.visibility = View.VISIBLE
                binding.tvSelectHost.text = binding.wheelViewDevice.getSeletedItem()
            } else {
                // Each empty field shows its own toast and keeps the popup open without calling
                // back.
                if (binding.tvSelectHost.text.isNullOrEmpty()) {
                    XToastUtils.show(activity, activity.getString(R.string.device_select_virtual_host_tips))
                    return@setOnClickListener
                }
                if (binding.edtHostName.text.isNullOrEmpty()) {
                    XToastUtils.show(activity, activity.getString(R.string.device_set_virtual_host_name_tips))
                    return@setOnClickListener
                }

                onCompleteCall(binding.tvSelectHost.text.toString(), binding.edtHostName.text?.trim().toString())
                dismiss()
            }
        }

        binding.wheelViewDevice.run {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextSize(resources.getDimension(R.dimen.text_size_primary))
            setItems(deviceList)
            // The wheel starts on the first device.
            setSeletion(0)
        }

    }


    /**
     * 以底部方式的显示Popupwindow
     */
    fun showAtBottom() {
        // Dimming is applied before showing so it matches the restore in the dismiss listener.
        backgroundAlpha(activity, 0.6f)
        showAtLocation(
            activity.window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }

}
