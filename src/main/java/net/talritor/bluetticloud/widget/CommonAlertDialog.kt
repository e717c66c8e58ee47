/*
 * Builds a styled alert dialog through a fluent Builder. Each setter stores a value and returns
 * the builder. create() inflates dialog_alert_prompt, then shows or hides the icon, title,
 * message, three buttons and a content area according to what was stored, and wraps the layout in
 * a CommonAlertDialog. Button taps forward the dialog and a button constant to the stored
 * DialogInterface listeners, and nothing dismisses the dialog automatically. show() then stretches
 * the window to the width that getScreenWidth() returns.
 */
package net.talritor.bluetticloud.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.getThemeAttr

/**
 * The theme argument goes straight to AlertDialog; Builder.create always passes
 * R.style.commonDialogStyle.
 */
class CommonAlertDialog(context: Context, theme: Int) : AlertDialog(context, theme) {

    override fun show() {
        super.show()
        // The size is set after super.show() so that it is applied on top of the window setup that
        // showing performs: full screen width, with height wrapping the content.
        window?.setLayout(context.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val context: Context) {

        private var title: String? = null
        /**
         * 0 means no icon; create() then hides the ImageView and never loads a resource.
         */
        private var iconRes: Int = 0
        private var contentView: View? = null
        /**
         * Empty by default; when non-empty it takes precedence over contentView in create().
         */
        private var contentList: List<DialogContentOptions> = ArrayList()
        private var positiveButtonText: String? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var positiveButtonBackground: Drawable? = null
        private var negativeButtonText: String? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null
        /**
         * Second positive button; its listener is also called with BUTTON_POSITIVE, so a listener
         * shared with the first positive button cannot tell the two apart by the which argument.
         */
        private var positiveBtnText2: String? = null
        private var positiveBtnClickListener2: DialogInterface.OnClickListener? = null
        private var message: String? = null
        /**
         * When non-empty, it is shown instead of message.
         */
        private var messageSpannableString: SpannableString? = null
        private var isCancelable = true
        private var isCanceledOutSide = true

        private var titleGravity = Gravity.CENTER
        /**
         * Both message setters write this, so whichever ran last decides the gravity;
         * setMessage(Int) leaves it unchanged.
         */
        private var messageTextGravity = Gravity.CENTER

        private var isButtonReverse = false

        fun setMessage(message: String?, gravity: Int = Gravity.CENTER): Builder {
            this.message = message
            messageTextGravity = gravity
            return this
        }

        fun setMessage(message: Int): Builder {
            // getText returns a CharSequence, so this cast needs a plain string resource; a styled
            // one comes back as a Spanned and fails with ClassCastException.
            this.message = context.getText(message) as String
            return this
        }

        /**
         * Defaults to Gravity.START, unlike the CENTER default of setMessage.
         */
        fun setMessageSpannableString(spannableString: SpannableString,gravity: Int = Gravity.START): Builder {
            messageSpannableString = spannableString
            this.messageTextGravity = gravity
            return this
        }

        fun setTitle(title: Int, gravity: Int = Gravity.CENTER): Builder {
            this.title = context.getString(title)
            this.titleGravity = gravity
            return this
        }

        fun setTitle(title: String?, gravity: Int = Gravity.CENTER): Builder {
            this.title = title
            this.titleGravity = gravity
            return this
        }

        fun setIcon(iconRes: Int): Builder {
            this.iconRes = iconRes
            return this
        }

        fun setContent(contentList: List<DialogContentOptions>): Builder {
            this.contentList = contentList
            return this
        }

        fun setContentView(v: View): Builder {
            this.contentView = v
            return this
        }

        fun isButtonReverse(isButtonReverse: Boolean): Builder {
            this.isButtonReverse = isButtonReverse
            return this
        }

        /**
         * The listener runs only on tap, and the dialog stays open unless it calls dismiss; a
         * blank text hides the button and the listener is never attached.
         */
        fun setPositiveButton(
            positiveButtonText: String = context.getString(R.string.confirm),
            listener: DialogInterface.OnClickListener,
        ): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButtonBackground(drawable: Drawable?): Builder {
            this.positiveButtonBackground = drawable
            return this
        }

        fun setPositiveButton2(
            positiveButtonText: String = context.getString(R.string.confirm),
            listener: DialogInterface.OnClickListener,
        ): Builder {
            this.positiveBtnText2 = positiveButtonText
            this.positiveBtnClickListener2 = listener
            return this
        }

        /**
         * Same rules as setPositiveButton: the tap does not dismiss, and blank text hides the
         * button.
         */
        fun setNegativeButton(
            negativeButtonText: String = context.getString(R.string.cancel),
            listener: DialogInterface.OnClickListener,
        ): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = listener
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

        fun create(): CommonAlertDialog {
            // instantiate the dialog with the custom Theme
            val dialog = CommonAlertDialog(context, R.style.commonDialogStyle)

            // A fresh layout is inflated on each call, but a contentView can have only one parent,
            // so reusing the builder for a second create() with a contentView throws when the view
            // is added again.
            val layout: View = View.inflate(context, R.layout.dialog_alert_prompt, null)
            val ivIcon = layout.findViewById<ImageView>(R.id.iv_icon)
            val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
            val tvMessage = layout.findViewById<TextView>(R.id.tv_message)
            val btnPositive = layout.findViewById<TextView>(R.id.btn_positive)
            val btnPositive2 = layout.findViewById<TextView>(R.id.btn_positive_2)
            val btnNegative = layout.findViewById<TextView>(R.id.btn_negative)

            val llContent = layout.findViewById<LinearLayout>(R.id.ll_content)
            // set the icon.
            ivIcon.isVisible = iconRes != 0
            if (iconRes != 0) {
                ivIcon.setImageResource(iconRes)
            }

            // set the title
            if (!title.isNullOrBlank()) {
                tvTitle.text = title
                tvTitle.gravity = titleGravity
            } else {
                // A null, empty or whitespace-only title such as "  " hides the view, and
                // titleGravity is then ignored.
                tvTitle.isVisible = false
            }

            // set the confirm button
            btnPositive.isVisible = !positiveButtonText.isNullOrBlank()
            // Visibility and text both use isNullOrBlank, so a whitespace-only label hides this
            // button along with its listener and background.
            if (!positiveButtonText.isNullOrBlank()) {
                btnPositive.text = positiveButtonText
                if (positiveButtonClickListener != null) {
                    // The lambda reads the builder field at tap time, so a listener set on the
                    // builder after create() replaces this one, provided one was set before
                    // create().
                    btnPositive.setOnClickListener {
                        positiveButtonClickListener?.onClick(
                            dialog, AlertDialog.BUTTON_POSITIVE
                        )
                    }
                }
                if (positiveButtonBackground != null) {
                    btnPositive.background = positiveButtonBackground
                }
            }
            // This check uses isNullOrEmpty rather than isNullOrBlank, so a label of "  " still
            // shows this button.
            btnPositive2.isVisible = !positiveBtnText2.isNullOrEmpty()
            if (!positiveBtnText2.isNullOrEmpty()) {
                btnPositive2.text = positiveBtnText2
                if (positiveBtnClickListener2 != null) {
                    btnPositive2.setOnClickListener {
                        positiveBtnClickListener2?.onClick(
                            dialog, AlertDialog.BUTTON_POSITIVE
                        )
                    }
                }
            }
            // set the cancel button
            btnNegative.isVisible = !negativeButtonText.isNullOrBlank()
            if (!negativeButtonText.isNullOrBlank()) {
                btnNegative.text = negativeButtonText
                if (negativeButtonClickListener != null) {
                    btnNegative.setOnClickListener {
                        negativeButtonClickListener?.onClick(
                            dialog, AlertDialog.BUTTON_NEGATIVE
                        )
                    }
                }
            }

            // set the message
            tvMessage.isVisible =
                !TextUtils.isEmpty(messageSpannableString) || !TextUtils.isEmpty(message)
            // The gravity is applied even when the message view ends up hidden.
            tvMessage.gravity = messageTextGravity
            // The spannable wins: with message "A" and spannable "B" both set, the view shows "B".
            if (!TextUtils.isEmpty(messageSpannableString)) {
                tvMessage.text = messageSpannableString
            } else if (!TextUtils.isEmpty(message)) {
                tvMessage.text = message
            }

            // set the list content
            llContent.isVisible = contentList.isNotEmpty() || contentView != null
            // The list takes precedence, so a contentView is not added when the list is non-empty,
            // though either one alone makes the area visible.
            if (contentList.isNotEmpty()) {
                contentList.forEach {
                    val text: AppCompatTextView = AppCompatTextView(context)
                    text.text = it.text
                    // A textSize of 0f, the default, falls back to 14sp; 18f gives 18sp.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (it.textSize == 0f) 14f else it.textSize)
                    text.setTextColor(
                        if (it.textColor == 0) context.run {
                            getThemeAttr(R.attr.app_textColor_secondary).data
                        } else it.textColor
                    )
                    if(it.isBold) text.paint.isFakeBoldText = true
                    text.gravity = it.gravity
                    // addView gives the child LinearLayout.LayoutParams, so the 15dp top margin is
                    // set afterward on those params.
                    llContent.addView(text)
                    ((text.layoutParams) as LinearLayout.LayoutParams?)?.topMargin =
                        context.dp2px(15f)
                }
            } else {
                contentView?.also {
                    // The custom view gets the same 15dp top margin after it is added.
                    llContent.addView(it)
                    ((it.layoutParams) as LinearLayout.LayoutParams?)?.topMargin =
                        context.dp2px(15f)
                }
            }

            // add a view into the dialog
            dialog.setView(layout)

            dialog.setCancelable(isCancelable)
            // Only has an effect while isCancelable is true, since a non-cancelable dialog ignores
            // outside touches.
            dialog.setCanceledOnTouchOutside(isCanceledOutSide)

            // The window already exists before show(); writing the attributes back applies the
            // horizontal centering.
            dialog.window?.attributes?.also {
                it.gravity = Gravity.CENTER_HORIZONTAL
                dialog.window?.attributes = it
            }

            return dialog
        }
    }
}
