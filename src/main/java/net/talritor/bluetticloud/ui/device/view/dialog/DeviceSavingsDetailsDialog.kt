/*
 * Shows a savings-details panel as a full-width popup that slides in from the bottom and closes on
 * an outside touch.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceStatisticsSavingsDetailsDialogBinding
import net.talritor.lib_base.utils.backgroundAlpha

class DeviceSavingsDetailsDialog(val activity: Activity) : PopupWindow(activity) {

    private val binding = DeviceStatisticsSavingsDetailsDialogBinding.inflate(
        LayoutInflater.from(
            activity
        )
    )

    init {
        setContentView(binding.root)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.AnimationFromBottom
        // A transparent background lets the content's own background show through. On older
        // Android versions a PopupWindow also needs a background to be dismissed by outside
        // touches.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every dismissal, however it is triggered, resets the activity's background alpha to 1f.
        setOnDismissListener {
            backgroundAlpha(activity, 1f)
        }
    }
}
