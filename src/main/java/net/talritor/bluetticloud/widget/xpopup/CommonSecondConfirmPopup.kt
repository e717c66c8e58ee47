/*
 * Centered confirmation dialog with a title, a message and two buttons, filled from the
 * constructor values in onCreate. Only the positive button reaches the listener, calling
 * onPositiveClick before dismissing. The negative button just dismisses, so the caller receives no
 * cancel callback.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import net.talritor.bluetticloud.R

class CommonSecondConfirmPopup(
    context: Context,
    val title: String,
    val content: String,
    val listener: OnSecondConfirmListener
) : CenterPopupView(context) {
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var btnPositive: AppCompatButton? = null
    private var btnNegative: AppCompatTextView? = null

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        tvMessage = findViewById(R.id.tv_message)
        btnPositive = findViewById(R.id.btn_positive)
        btnNegative = findViewById(R.id.btn_negative)
        tvTitle?.text = title
        tvMessage?.text = content
        btnPositive?.setOnClickListener {
            listener.onPositiveClick()
            dismiss()
        }

        btnNegative?.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_common_second_confirm
    }

    /**
     * Its single method fires only for the positive button. The dialog then closes itself, so
     * implementations need not dismiss it.
     */
    interface OnSecondConfirmListener {
        fun onPositiveClick()
    }
}
