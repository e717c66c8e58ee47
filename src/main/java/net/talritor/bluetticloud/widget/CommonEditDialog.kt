/*
 * Builds a single-input dialog. The Builder stores a title, a hint and cancel flags, and create()
 * inflates dialog_edit_common, wires the buttons and returns a CommonEditDialog. The positive
 * button hands the dialog and the trimmed input to the DialogCallBack given to the Builder, and
 * that callback must dismiss the dialog itself. The negative button only dismisses, and show()
 * widens the window to the screen width after showing.
 */
package net.talritor.bluetticloud.widget

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getScreenWidth

class CommonEditDialog(context: Context, theme: Int) : AlertDialog(context, theme) {

    override fun show() {
        super.show()
        window?.setLayout(context.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val context: Context, private val callBack: DialogCallBack) {

        private var inputHint: String? = null
        private var title: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var isCancelable = true
        private var isCanceledOutSide = true

        fun setInputHint(mHint: String?): Builder {
            inputHint = mHint
            return this
        }

        fun setInputHint(mHint: Int): Builder {
            // The cast needs a plain string resource; a styled one comes back as a Spanned and
            // throws ClassCastException.
            inputHint = context.getText(mHint) as String
            return this
        }

        fun setTitle(title: Int): Builder {
            // Same plain-string requirement as setInputHint(Int).
            this.title = context.getText(title) as String
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCanceledOnTouchOutside(isCanceledOutSide: Boolean): Builder {
            this.isCanceledOutSide = isCanceledOutSide
            return this
        }


        fun create(): CommonEditDialog {
            // instantiate the dialog with the custom Theme
            val dialog = CommonEditDialog(context, R.style.commonDialogStyle)
            val layout: View = View.inflate(context, R.layout.dialog_edit_common, null)
            val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
            val edtValue = layout.findViewById<EditText>(R.id.edtValue)
            val btnPositive = layout.findViewById<TextView>(R.id.btn_positive)
            val btnNegative = layout.findViewById<TextView>(R.id.btn_negative)

            // Set unconditionally, so a null title leaves the TextView empty rather than hidden.
            tvTitle.text = title
            if (!TextUtils.isEmpty(inputHint)) {
                edtValue.hint = inputHint
            }
            if (!TextUtils.isEmpty(positiveButtonText)) {
                btnPositive.text = positiveButtonText
            }
            if (!TextUtils.isEmpty(negativeButtonText)) {
                btnNegative.text = negativeButtonText
            }

            btnPositive.setOnClickListener {
                // Surrounding whitespace is removed, so "  42 " becomes "42", and empty input
                // reaches the callback as an empty string; the dialog stays open until the
                // callback dismisses it.
                callBack.onCallBack(dialog, edtValue.text.trim().toString())
            }
            btnNegative.setOnClickListener {
                dialog.dismiss()
            }
            // add a view into the dialog
            dialog.setView(layout)

            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCanceledOutSide)


            return dialog
        }
    }

    /**
     * As a fun interface it can be given as a lambda taking the dialog and the entered text.
     */
    fun interface DialogCallBack {
        fun onCallBack(dialog: CommonEditDialog, value: String)
    }
}
