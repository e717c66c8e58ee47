/*
 * Shows a bottom-anchored input dialog for entering a single numeric device setting. The Builder
 * only collects options, and create() applies them to an inflated layout, in which a
 * MaxNumberFilter limits what the user can type. Once the dialog is attached to its window, it
 * focuses the input and raises the keyboard after a short delay. Both the Set and Reset buttons
 * report a string through DialogCallBack together with the dialog itself, and the dialog is
 * dismissed only by the close button or by the callback.
 */
package net.talritor.bluetticloud.ui.device.view

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogDataSetInputBinding
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_base.utils.showKeyboard

class DeviceDataSetDialog(val activity: Activity, theme: Int) : AlertDialog(activity, theme) {

    /**
     * The gravity and the animation go into the window attributes before super.show(). The width
     * is set afterwards so that the dialog's own sizing during show does not replace the
     * full-width layout.
     */
    override fun show() {
        window?.attributes?.let {
            it.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            it.windowAnimations = R.style.AnimationFromBottom
            window?.attributes = it
        }

        super.show()
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Does nothing if the layout has no edt_value. When the keyboard is shown, the cursor moves to
     * the end of any existing text; for example, a prefilled "12.5" puts it at index 4.
     */
    fun showKeyboard(isShow: Boolean = true) {

        findViewById<View>(android.R.id.content)?.let {
            it.findViewById<EditText>(R.id.edt_value)?.run {
                if (isShow) {
                    activity.showKeyboard(this)
                    if (this.text.toString().isNotEmpty()) {
                        this.setSelection(this.text.length)
                    }
                } else {
                    activity.hideKeyboard(this)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard request is deferred by 100L through ktxRunOnUiDelay rather than made at
        // once during attachment.
        ktxRunOnUiDelay(100L) {
            showKeyboard()
        }
    }

    /**
     * Each setter stores one option and returns the same Builder for chaining; nothing reaches a
     * view until create() runs.
     */
    class Builder(
        private val activity: Activity,
        private val callBack: DialogCallBack
    ) {

        private var title: String? = null
        private var inputHint: String? = null
        private var oldValue: String? = null
        private var minValue: Double = 0.0
        /**
         * Together with the minimum of 0.0, this default is what create() treats as "no range".
         * The check uses toInt(), which clamps, so any max of Int.MAX_VALUE or above also hides
         * the range text.
         */
        private var maxValue: Double = Int.MAX_VALUE.toDouble()
        private var defaultValue: String? = null
        private var unit: String? = null
        private var numOfDecimals = 0 //小数
        /**
         * Applied exactly as given: raising numOfDecimals adds no decimal flag to this type.
         */
        private var inputType = InputType.TYPE_CLASS_NUMBER
        private var confirmBtnText: CharSequence? = null
        private var resetBtnText: CharSequence? = null
        private var showResetBtn = false
        private var funcDesc: String? = null
        private var helpsTips: String? = null
        private var isCancelable = true
        private var isCanceledOnTouchOutside = true


        fun setUnit(unit: String): Builder {
            this.unit = unit
            return this
        }

        fun setInputHint(hint: String?): Builder {
            inputHint = hint
            return this
        }

        fun setInputHint(hint: Int): Builder {
            inputHint = activity.getString(hint)
            return this
        }

        fun setTitle(title: Int): Builder {
            this.title = activity.getString(title)
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setOldValue(oldValue: String): Builder {
            this.oldValue = oldValue
            return this
        }

        fun setMinValue(minValue: Double): Builder {
            this.minValue = minValue
            return this
        }

        fun setMaxValue(maxValue: Double): Builder {
            this.maxValue = maxValue
            return this
        }

        fun setDefaultValue(defaultValue: String?): Builder {
            this.defaultValue = defaultValue
            return this
        }

        fun setNumOfDecimals(numOfDecimals: Int): Builder {
            this.numOfDecimals = numOfDecimals
            return this
        }

        fun setInputType(inputType: Int): Builder {
            this.inputType = inputType
            return this
        }

        /**
         * A null or empty text is ignored, so an earlier text is kept; if none was ever set,
         * create() falls back to R.string.device_setup.
         */
        fun setBtnText(text: CharSequence? = null): Builder {
            if (!text.isNullOrEmpty()) {
                this.confirmBtnText = text
            }
            return this
        }

        /**
         * The label is stored only when isShow is true and non-empty. Passing false hides the
         * button but leaves any earlier label in place.
         */
        fun showResetBtn(isShow: Boolean = false, resetBtnText: String? = null): Builder {
            this.showResetBtn = isShow
            if (isShow && !(resetBtnText.isNullOrEmpty())) {
                this.resetBtnText = resetBtnText
            }
            return this
        }

        fun setFuncDesc(desc: String?): Builder {
            this.funcDesc = desc
            return this
        }

        fun setHelpTips(tips: String?): Builder {
            this.helpsTips = tips
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean): Builder {
            this.isCanceledOnTouchOutside = isCanceledOnTouchOutside
            return this
        }

        fun create(): DeviceDataSetDialog {

            val dialog = DeviceDataSetDialog(activity, R.style.commonDialogStyle)

            val view = View.inflate(activity, R.layout.device_dialog_data_set_input, null)
            val binding = DeviceDialogDataSetInputBinding.bind(view)
            binding.edtValue.inputType = inputType
            // Empty strings are skipped just like null ones, so the layout's own text stays.
            title?.takeIf { it.isNotEmpty() }?.run {
                binding.tvTitle.text = this
            }
            inputHint?.takeIf { it.isNotEmpty() }?.run {
                binding.edtValue.hint = this
            }
            unit?.takeIf { it.isNotEmpty() }?.run {
                binding.tvUnit.text = this
            }

            // Assigning a new array replaces every filter that the layout may have declared.
            binding.edtValue.filters = arrayOf(
                MaxNumberFilter(
                    minValue,
                    maxValue,
                    numOfDecimals
                )//小数位点
            )


            binding.tvValueRange.run {
                // Hidden only for the default range: min 0.5 with the default max also gives 0
                // after toInt(), so it hides as well.
                visibility =
                    if (minValue.toInt() == 0 && maxValue.toInt() == Int.MAX_VALUE) View.GONE else View.VISIBLE
                // A non-empty funcDesc replaces the computed range. For example, min 10.0, max
                // 100.0, unit "V" and 1 decimal give "10.0V - 100.0V", formatted in the default
                // locale. With 0 decimals the values are truncated, so 10.7 to 100 gives "10V -
                // 100V".
                text = funcDesc.orEmpty().ifEmpty {
                    if (numOfDecimals > 0) "%.${numOfDecimals}f%s - %.${numOfDecimals}f%s".format(
                        minValue.toFloat(),
                        unit.orEmpty(),
                        maxValue.toFloat(),
                        unit.orEmpty()
                    )
                    else "${minValue.toInt()}${unit.orEmpty()} - ${maxValue.toInt()}${unit.orEmpty()}"
                }
            }


            // The prefilled text is what showKeyboard later puts the cursor after.
            if (!oldValue.isNullOrEmpty()) {
                binding.edtValue.setText(oldValue.toString())
            }

            // The value may be empty, and it is not checked against the range here. The dialog
            // stays open unless the callback dismisses it.
            binding.btnSet.setOnClickListener {
                callBack.onCallBack(dialog, binding.edtValue.text.toString().trim())
            }
            // Closing calls no callback, so the caller learns nothing of the cancel.
            binding.close.setOnClickListener {
                dialog.dismiss()
            }

            // The icon appears only when there are tips, so the click can only open a dialog with
            // non-empty text.
            binding.ivTipsIcon.apply {
                visibility = if (helpsTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            }.setOnClickListener {
                CommonTipsDialog(activity, null, helpsTips).show()
            }

            binding.btnSet.text = confirmBtnText ?: activity.getString(R.string.device_setup)

            binding.btnReset.visibility = if (showResetBtn) View.VISIBLE else View.GONE
            binding.btnReset.text = resetBtnText ?: activity.getString(R.string.reset)
            // The reset value goes through the same callback as Set, so the callback cannot tell
            // the two apart by its arguments alone. With no default set, it receives "0".
            binding.btnReset.setOnClickListener {
                callBack.onCallBack(dialog, defaultValue ?: "0")
            }
            dialog.setView(view)
            dialog.setCancelable(isCancelable)
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            return dialog
        }
    }


    /**
     * Receives the dialog as well as the value, so the receiver decides whether to dismiss it or
     * keep it open.
     */
    interface DialogCallBack {
        fun onCallBack(dialog: DeviceDataSetDialog, value: String)
    }
}
