/*
 * Shows a centred popup, nearly as wide as the window, with two actions for one device, and dims
 * the activity while it is open. show lowers the window alpha to 0.6, and the dismiss listener
 * restores it to 1. As a result, every way of closing the popup, including outside taps, undoes
 * the dimming. Both buttons pass their own view id to onItemClick and then close the popup, so the
 * caller tells the actions apart by id.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogItemLongClickBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.dp2px

class DeviceItemLongClickDialog(val activity: Activity, device: DeviceBean, onItemClick: (viewId: Int) -> Unit) :
    PopupWindow(activity) {
    lateinit var binding: DeviceDialogItemLongClickBinding

    init {
        val view = View.inflate(activity, R.layout.device_dialog_item_long_click, null)
        contentView = view
        binding = DeviceDialogItemLongClickBinding.bind(view)
        // Takes the decor view width at construction time, leaving 50dp of margin in total.
        width = activity.window.decorView.width - dp2px(activity, 50F)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(0))
        animationStyle = R.style.AnimationFromBottom

        setOnDismissListener { activity.backgroundAlpha(1f) }
        binding.powerOff.apply {
            setOnClickListener {
                onItemClick.invoke(it.id)
                dismiss()
            }
        }
        binding.delete.apply {
            setText(
                if (device.isOwner.not()) R.string.device_shared_cancel
                else if (device.sceneType != 0) R.string.device_unbind_scene
                else if (device.masterId.isNullOrEmpty().not() && device.sceneType == 0)
                    R.string.device_parallel_cancel
                else R.string.device_device_unbind
            )
            setOnClickListener {
                onItemClick.invoke(it.id)
                dismiss()
            }
        }
    }

    fun show() {
        activity.backgroundAlpha(0.6f)
        val rootView = activity.window.decorView
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }
}
