/*
 * Shows a centered popup with the given message in its body, built from the layout named by
 * getImplLayoutId. The popup library calls onCreate, which finds the views and wires the buttons.
 * Cancel only closes the popup; confirm notifies the OnConfirmListener and then closes it.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lxj.xpopup.core.CenterPopupView

import net.talritor.bluetticloud.R

/**
 * 账户绑定弹窗
 */
class AccountBindPopup(
    context: Context,
    val platform: String,
    val message: String,
    val listener: OnConfirmListener,
    ) : CenterPopupView(context) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnConfirm: AppCompatButton? = null
    private var btnCancel: AppCompatButton? = null
    /**
     * Views exist only after super.onCreate() inflates the layout, so these fields stay null until
     * then.
     */
    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        btnCancel = findViewById(R.id.btn_cancel)

        tvContent?.text = message

        btnCancel?.setOnClickListener {
            dismiss()
        }

        // The listener runs before dismiss, so its callback happens while the popup is still
        // showing.
        btnConfirm?.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_account_bind
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
