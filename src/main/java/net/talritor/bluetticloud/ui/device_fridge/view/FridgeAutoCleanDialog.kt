/*
 * Shows a bottom-anchored popup that offers automatic cleaning and dims the activity while it is
 * open. show dims the window to 0.6 alpha before displaying it. Any dismissal, whether by the
 * close icon, confirm or an outside touch, restores alpha 1.0 through the dismiss listener.
 * Confirm runs the callback first and then closes the popup.
 */
package net.talritor.bluetticloud.ui.device_fridge.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FridgeAutoCleanDialogBinding
import net.talritor.lib_base.utils.backgroundAlpha

class FridgeAutoCleanDialog(
    private val activity: Activity, val confirm: () -> Unit
) :
    PopupWindow() {

    private val binding = FridgeAutoCleanDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets a tap outside or the back key close the
        // popup, and the dismiss listener still runs.
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.AnimationFromBottom // 进出动画
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOnDismissListener {
            activity.backgroundAlpha(1.0f)
        }
        //标题
        binding.title.apply {
            tvTitle.text = activity.getString(R.string.fridge_auto_clean)
            ivClose.setOnClickListener {
                dismiss()
            }
        }
        binding.btnConfirm.setOnClickListener {
            confirm.invoke()
            dismiss()
        }
    }

    fun show() {
        activity.backgroundAlpha(0.6f)
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }


}
