/*
 * Shows a short-lived, non-focusable popup over the activity window with a title, an optional
 * error message and a success or error icon. The constructor inflates the layout and fills it
 * through setContent, which can be called again to change the content. Then show places the popup
 * and starts a background delay, which returns to the UI thread to run onDismissCall and dismiss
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutCustomToastBinding
import net.talritor.lib_base.base.ktxRunOnUi

class CustomToastPopupV2(
    private val activity: Activity,
    title: String,
    message: String? = null,
    status: Int = STATUS_SUCCESS,
    val onDismissCall: (() -> Unit)? = null,
) : PopupWindow(activity) {

    /**
     * Status codes for setContent: any value other than STATUS_ERROR gets the success icon and a
     * hidden message.
     */
    companion object {
        const val STATUS_SUCCESS = 1
        const val STATUS_ERROR = 2
    }

    lateinit var binding: LayoutCustomToastBinding

    init {
        val view = View.inflate(activity, R.layout.layout_custom_toast_v2, null)
        contentView = view
        binding = LayoutCustomToastBinding.bind(view)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup does not take focus and ignores outside touches, so it stays up until its
        // timer ends.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContent(title, message, status)
    }

    fun setContent(title: String, message: String? = null, status: Int = STATUS_SUCCESS) {
        binding.tvTitle.text = title
        // The message is visible only for a non-empty message with STATUS_ERROR; e.g. ("x",
        // STATUS_SUCCESS) gives GONE.
        binding.tvMessage.visibility = if (!message.isNullOrEmpty() && status == STATUS_ERROR) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvMessage.text = activity.getString(R.string.device_left_time_retry, message)
        binding.ivIcon.setImageResource(
            if (status == STATUS_ERROR) R.mipmap.ic_circle_close else R.mipmap.dark_common_ic_success_sm
        )
    }

    fun show(position: Int = Gravity.TOP, timeMillis: Long = 3000L, offsetY: Int = 0) {
        showAtLocation(activity.window.decorView, position, 0, offsetY)
        CoroutineScope(Dispatchers.Default).launch {
            delay(timeMillis)
            // After timeMillis (3000 ms by default), onDismissCall runs before dismiss, on the UI
            // thread.
            ktxRunOnUi {
                onDismissCall?.invoke()
                dismiss()
            }
        }
    }
}
