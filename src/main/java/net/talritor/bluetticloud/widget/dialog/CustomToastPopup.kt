/*
 * Shows a full-width, toast-like banner with a title, an optional message and an optional icon,
 * then closes it after a delay. The constructor fills the views and picks the background color
 * from the status. show() places the banner on the activity's decor view, waits on a background
 * coroutine and then switches to the UI thread. There it calls the dismiss callback before closing
 * the popup.
 */
package net.talritor.bluetticloud.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutCustomToastBinding
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.getThemeAttr

/**
 * Toast-like popup tinted by status that dismisses itself after a delay.
 */
class CustomToastPopup(
    private val activity: Activity, title: String, message: String? = null,
    status:Int = STATUS_SUCCESS,
    @DrawableRes statusIcon: Int? = null,
    val onDismissCall: (() -> Unit)? = null
): PopupWindow(activity) {

    lateinit var binding:LayoutCustomToastBinding

    init {
        val contentView = View.inflate(activity, R.layout.layout_custom_toast, null)
        setContentView(contentView)
        binding = LayoutCustomToastBinding.bind(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Because the popup is neither focusable nor outside-touchable, it takes no key focus and
        // outside taps do not close it. Only the timer in show() closes it.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = title
        // A null or empty message hides the message line.
        binding.tvMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        statusIcon?.let {
            binding.ivIcon.setImageResource(it)
        }
        // Only STATUS_ERROR picks the error color. Every other value, including ones outside the
        // constants, picks the success color.
        contentView.setBackgroundColor(if (status == STATUS_ERROR) activity.getThemeAttr(R.attr.app_color_error).data else activity.getThemeAttr(R.attr.app_color_success).data)
    }

    /**
     * @param position 显示位置.
     */
    fun show(position: Int = Gravity.TOP, timeMillis:Long = 3 * 1000, offsetY: Int = 0){
        // The popup is placed on the activity's decor view with x set to 0. position is a Gravity
        // value, and offsetY shifts the popup down from that spot.
        showAtLocation(activity.window.decorView,position, 0, offsetY)
        // The delay runs on Dispatchers.Default, so the default of 3000ms does not block the main
        // thread. The views are only touched again through ktxRunOnUi.
        CoroutineScope(Dispatchers.Default).launch {
            delay(timeMillis)
            ktxRunOnUi {
                // The callback runs before dismiss(), so it sees the popup still showing.
                onDismissCall?.invoke()
                dismiss()
            }
        }
    }

    companion object {
        const val STATUS_SUCCESS = 1
        const val STATUS_ERROR = 2
    }

}
