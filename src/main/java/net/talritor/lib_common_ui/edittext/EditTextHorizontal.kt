/*
 * Builds a single-row FrameLayout that holds a title, an editable content field, an optional arrow
 * and an underline, all configured from hEdt XML attributes during construction. After
 * construction, every read and write goes through the inflated binding, mostly to its content
 * field. getEditText exposes that field for any setting not wrapped here.
 */
package net.talritor.lib_common_ui.edittext

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import net.talritor.lib_common_ui.R
import net.talritor.lib_common_ui.databinding.LayoutEditTextHorizontalBinding

class EditTextHorizontal @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var binding: LayoutEditTextHorizontalBinding

    init {
        // The layout is inflated without a parent, so its root is attached with FrameLayout's
        // default layout params rather than those declared in its XML.
        binding = LayoutEditTextHorizontalBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextHorizontal)
        val title = array.getString(R.styleable.EditTextHorizontal_hEdt_title)
        val titleColor = array.getColor(
            R.styleable.EditTextHorizontal_hEdt_titleColor,
            resources.getColor(R.color.libUi_textColorItemTitle)
        )
        val hint = array.getString(R.styleable.EditTextHorizontal_hEdt_hint)
        val contentString = array.getString(R.styleable.EditTextHorizontal_hEdt_content)
        val contentColor = array.getColor(
            R.styleable.EditTextHorizontal_hEdt_contentColor,
            resources.getColor(R.color.libUi_textColorContent)
        )
        // For maxHeight, maxLength, lines and maxLines, the default 0 means the field keeps its
        // own setting; only positive values are applied below.
        val maxHeight = array.getDimensionPixelSize(R.styleable.EditTextHorizontal_hEdt_maxHeight, 0)
        val maxLength = array.getInt(R.styleable.EditTextHorizontal_hEdt_maxLength, 0)
        val lines = array.getInt(R.styleable.EditTextHorizontal_hEdt_lines, 0)
        val maxLines = array.getInt(R.styleable.EditTextHorizontal_hEdt_maxLines, 0)
        val lineColor = array.getColor(R.styleable.EditTextHorizontal_hEdt_line_color,
            resources.getColor(R.color.libUi_dividerLineColor))
        val clearIconVisible = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_clear_icon_visible, true)
        val focusable = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_focusable, true)
        val focusableInTouchMode = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_focusableInTouchMode, false)
        val showUnderline = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_showUnderline, true)
        val digits = array.getString(R.styleable.EditTextHorizontal_hEdt_digits)
        val showArrow = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_showArrow, false)
        val enable = array.getBoolean(R.styleable.EditTextHorizontal_hEdt_enable, true)

        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(titleColor)
        // A missing or empty hint or content attribute becomes an empty string instead of null.
        binding.edtContent.hint = if (TextUtils.isEmpty(hint)) "" else hint
        binding.edtContent.setTextColor(contentColor)
        binding.edtContent.setText(if (TextUtils.isEmpty(contentString)) "" else contentString)
        binding.bottomLine.setBackgroundColor(lineColor)
        if (maxHeight > 0) {
            binding.edtContent.setMaxHeight(maxHeight)
        }
        if (maxLength > 0) {
            binding.edtContent.setMaxLengthFilter(maxLength)
        }
        if (lines > 0) {
            binding.edtContent.setLines(lines)
        }
        if (maxLines > 0) {
            binding.edtContent.setMaxLines(maxLines)
        }
        binding.edtContent.setClearIconVisible(clearIconVisible)
        // A digits string such as "0123456789." limits typed characters to that set through a
        // DigitsKeyListener.
        if (!TextUtils.isEmpty(digits)) {
            binding.edtContent.keyListener = DigitsKeyListener.getInstance(digits)
        }
        binding.edtContent.isEnabled = enable
        // Only false is acted on here; the default true leaves the field's focus settings as the
        // layout defines them.
        if (!focusable) {
            Log.e("TAG", "init: =========")
            binding.edtContent.isFocusable = false
            binding.edtContent.isFocusableInTouchMode = false
        }
        binding.bottomLine.visibility = if (showUnderline) View.VISIBLE else View.GONE
        // The arrow is only ever shown here, never hidden, so the layout's own visibility applies
        // when showArrow is false.
        if (showArrow) {
            findViewById<View>(R.id.iv_arrow)!!.visibility = View.VISIBLE
        }
        array.recycle()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    fun setTitle(titleResId: Int) {
        binding.tvTitle.text = context.getString(titleResId)
    }

    fun setHint(hint: String) {
        binding.edtContent.setHint(hint)
    }

    fun setHint(hintResId: Int) {
        binding.edtContent.setHint(hintResId)
    }

    fun getHint(): String {
        return binding.edtContent.hint.toString()
    }

    fun setText(content: String?) {
        binding.edtContent.setText(content)
    }

    fun setText(contentResId: Int) {
        binding.edtContent.setText(contentResId)
    }

    /**
     * Trims leading and trailing whitespace, so "  abc " comes back as "abc".
     */
    fun getText(): String {
        return binding.edtContent.text?.trim().toString()
    }

    fun getEditText(): EditText {
        return binding.edtContent
    }

    /**
     * Applies only to the inner field, sets touch-mode focus to the same value, and leaves this
     * container's own focusability unchanged.
     */
    override fun setFocusable(focusable: Boolean) {
        binding.edtContent.isFocusable = focusable
        binding.edtContent.isFocusableInTouchMode = focusable
    }

    /**
     * Replaces the field's whole filter array rather than adding to it.
     */
    fun setFilters(inputFilter: Array<InputFilter?>?) {
        binding.edtContent.filters = inputFilter
    }

    fun setInputType(inputType: Int) {
        // Password input types can switch the field to a monospace font, so the default typeface
        // is reapplied after the type changes.
        binding.edtContent.inputType = inputType
        binding.edtContent.typeface = Typeface.DEFAULT
    }

    fun setSelection(index: Int) {
        // The index must lie between 0 and the current text length.
        binding.edtContent.setSelection(index)
    }
}
