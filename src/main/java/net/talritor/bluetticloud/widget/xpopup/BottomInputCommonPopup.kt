/*
 * Collects one line of text in a bottom sheet and passes it to the caller only when it is not
 * blank. Confirm trims the input; if nothing is left, it shows an error toast and keeps the sheet
 * open. Otherwise it hands the trimmed text to the listener and dismisses. The close icon
 * dismisses without calling the listener.
 */
package net.talritor.bluetticloud.widget.xpopup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils

@SuppressLint("ViewConstructor")
class BottomInputCommonPopup(
    context: Context,
    val title: String,
    val listener: OnConfirmListener
) : BottomPopupView(context) {


    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var btnConfirm: TextView? = null
    private var edtContent: EditText? = null

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_title)
        ivClose = findViewById(R.id.iv_close)
        edtContent = findViewById(R.id.edt_content)
        btnConfirm = findViewById(R.id.btn_confirm)
        ivClose?.setOnClickListener { dismiss() }
        tvTitle?.text = title
        btnConfirm?.setOnClickListener {
            // Whitespace-only input counts as empty: for example "   " trims to "" and is
            // rejected.
            if (edtContent?.text?.trim().isNullOrEmpty()){
                // The cast requires the popup to be built with an Activity context; any other
                // context type makes this line throw ClassCastException.
                XToastUtils.showError(context as Activity,context.getString(R.string.prompt_content))
            }else{
                listener.onConfirm(edtContent?.text.toString().trim())
                dismiss()
            }

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_input_common
    }


    interface OnConfirmListener {
        fun onConfirm(content: String)
    }

}
