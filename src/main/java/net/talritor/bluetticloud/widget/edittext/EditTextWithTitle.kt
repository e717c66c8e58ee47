/*
 * A labelled input field that shows a title above either an editable XEditText or a read-only
 * TextView, with isClickable choosing which one is visible. The init block inflates the layout and
 * wires the focus and text listeners first. It then reads the xEdt_* styled attributes and applies
 * them to both content views, so switching views keeps the same hint, colour and text. Focus
 * changes move the container background and bottom line between the highlight and normal styles,
 * then pass the event on to an optional OnCustomFocusChangeListener. Once the error flag is set,
 * the next text change clears it and reapplies the highlight style.
 */
package net.talritor.bluetticloud.widget.edittext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.LayoutEditTextWithTitleBinding
import net.talritor.lib_common_ui.edittext.XEditText

/**
 * JvmOverloads generates the one-, two- and three-argument constructors used when the view is
 * inflated from XML or built in code.
 */
class EditTextWithTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned first in init, before anything else reads it; every member reaches the child views
     * through it.
     */
    var binding: LayoutEditTextWithTitleBinding
    /**
     * Set only by onError; the internal TextWatcher resets it on the next text change.
     */
    private var isError = false
    /**
     * Both drawables may be null, in which case the matching state change leaves the container's
     * current background in place.
     */
    private var normalBackground: Drawable? = null
    private var focusBackground: Drawable? = null

    /**
     * Read by setTitle at call time, so changing it later has no effect on the shown title until
     * setTitle runs again.
     */
    var showRequireLabel = false
    private var onCustomFocusChangeListener: OnCustomFocusChangeListener? = null

    /**
     * Setting this changes only the label text; tvRight's visibility is decided once, in init.
     */
    var rightText: String? = null
        set(value) {
            field = value
            binding.tvRight.text = value
        }

    /**
     * isClickable writes the same arrow view without updating this field, so whichever of the two
     * runs last decides what shows.
     */
    var showArrowIcon = false
        set(value) {
            field = value
            binding.ivArrowIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // Inflated without a parent, then added as this FrameLayout's child.
        binding =
            LayoutEditTextWithTitleBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }

        // Attached before the attributes are read; the internal restyling runs before the external
        // listener sees the event.
        binding.edtContent.setOnCustomFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                onHighLight()
            } else {
                onNormal()
            }
            onCustomFocusChangeListener?.onFocusChange(v, hasFocus)
        }
        binding.edtContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Any edit made while in the error state drops the error look at once, showing the
            // focused style rather than the normal one.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (isError) {
                    isError = false
                    onHighLight()
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // All attribute reads must happen before the recycle call at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithTitle)

        // Title
        val title = typedArray.getString(R.styleable.EditTextWithTitle_xEdt_title)
        val titleColor =
            typedArray.getColor(R.styleable.EditTextWithTitle_xEdt_titleColor, getColorRes(R.color.textColorItemTitle))
        // Hint
        val hint = typedArray.getString(R.styleable.EditTextWithTitle_xEdt_hint)
        val hintColor =
            typedArray.getColor(R.styleable.EditTextWithTitle_xEdt_hintColor, getColorRes(R.color.commonEditTextColorHint))
        // EditText
        val content = typedArray.getString(R.styleable.EditTextWithTitle_xEdt_content)
        val contentColor =
            typedArray.getColor(R.styleable.EditTextWithTitle_xEdt_contentColor, getColorRes(R.color.textColorContent))
        // EditText Background
        normalBackground = typedArray.getDrawable(R.styleable.EditTextWithTitle_xEdt_contentBackground)
        focusBackground = typedArray.getDrawable(R.styleable.EditTextWithTitle_xEdt_focusBackground)
        // Container Background
        val backgroundColor = typedArray.getColor(R.styleable.EditTextWithTitle_xEdt_backgroundColor, getColorRes(R.color.white))
        // A value of zero here and in the next two reads means "not set"; the later checks skip
        // values that are not positive.
        val maxHeight = typedArray.getDimensionPixelSize(R.styleable.EditTextWithTitle_xEdt_maxHeight, 0)
        val minHeight = typedArray.getDimensionPixelSize(R.styleable.EditTextWithTitle_xEdt_minHeight, 0)
        val maxLength = typedArray.getInt(R.styleable.EditTextWithTitle_xEdt_maxLength, 0)
        typedArray.getInt(R.styleable.EditTextWithTitle_xEdt_titleLines, 1)
        val lines = typedArray.getInt(R.styleable.EditTextWithTitle_xEdt_lines, 0)
        val maxLines = typedArray.getInt(R.styleable.EditTextWithTitle_xEdt_maxLines, 0)
        val lineColor =
            typedArray.getColor(R.styleable.EditTextWithTitle_xEdt_line_color, getColorRes(R.color.dividerLineColor))
        // The clear icon is on unless the layout turns it off.
        val clearIconVisible = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_clear_icon_visible, true)
        val focusable = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_focusable, false)
        typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_focusableInTouchMode, false)
        val showUnderline = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_showUnderline, true)
        showRequireLabel = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_showRequireLabel, false)
        val showTvRight = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_showTvRight, false)
        val rightText = typedArray.getString(R.styleable.EditTextWithTitle_xEdt_rightText)

        val enable = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_enable, true)
        val isClickable = typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_isClickable, false)

        // The default is the dp15 dimension in pixels, truncated to an int.
        val paddingHorizontal = typedArray.getDimensionPixelSize(
            R.styleable.EditTextWithTitle_xEdt_paddingHorizontal,
            resources.getDimension(R.dimen.dp15).toInt()
        )
        val showSelectPhoneCode =
            typedArray.getBoolean(R.styleable.EditTextWithTitle_xEdt_showSelectPhoneCode, false)
        val rightIcon = typedArray.getDrawable(R.styleable.EditTextWithTitle_xEdt_rightIcon)
        val contentLeftIcon = typedArray.getDrawable(R.styleable.EditTextWithTitle_xEdt_contentLeftIcon)

        setTitle(title)
        binding.tvTitle.setTextColor(titleColor)
        // A null or empty hint becomes "", and both content views get the same hint, colours and
        // text.
        binding.edtContent.setHint(if (!TextUtils.isEmpty(hint)) hint else "")
        binding.edtContent.setTextColor(contentColor)
        binding.edtContent.setHintTextColor(hintColor)
        binding.edtContent.setText(if (TextUtils.isEmpty(content)) "" else content)

        binding.tvContent.setHint(if (!TextUtils.isEmpty(hint)) hint else "")
        binding.tvContent.setTextColor(contentColor)
        binding.tvContent.setHintTextColor(hintColor)
        binding.tvContent.setText(if (TextUtils.isEmpty(content)) "" else content)

        // The container background is replaced only when xEdt_contentBackground is given.
        if (normalBackground != null) {
            binding.containerContent.background = normalBackground
        }
        binding.bottomLine.setBackgroundColor(lineColor)

        if (maxHeight > 0) {
            binding.edtContent.maxHeight = maxHeight
        }
        if (minHeight > 0) {
            binding.edtContent.minHeight = minHeight
        }

        // Zero or a negative value installs no length filter.
        if (maxLength > 0) {
            binding.edtContent.setMaxLengthFilter(maxLength)
        }

        // Example: xEdt_lines=1 makes both views single-line, and xEdt_lines=3 fixes both at three
        // lines; 0 leaves the layout's settings.
        if (lines > 0) {
            if (lines == 1) {
                binding.edtContent.setSingleLine()
                binding.tvContent.setSingleLine()
            } else {
                binding.edtContent.setLines(lines)
                binding.tvContent.setLines(lines)
            }
        }
        if (maxLines > 0) {
            binding.edtContent.setMaxLines(maxLines)
            binding.tvContent.maxLines = maxLines
        }
        binding.edtContent.setClearIconVisible(clearIconVisible)

        if (focusable) {
            binding.edtContent.isFocusable = true
            binding.edtContent.isFocusableInTouchMode = true
        }
        binding.bottomLine.visibility = if (showUnderline) View.VISIBLE else View.GONE
        // The right label shows if either the flag is set or text is given. The text itself is
        // applied whenever it is given. The local rightText shadows the property, so its setter is
        // not called here.
        binding.tvRight.visibility = if (showTvRight || (rightText != null && rightText.isNotEmpty())) View.VISIBLE else View.GONE
        if (rightText != null && rightText.isNotEmpty()) {
            binding.tvRight.text = rightText
        }
        // The left icon is drawn at its intrinsic size inside the edit text.
        if (contentLeftIcon != null) {
            binding.edtContent.setCompoundDrawablesWithIntrinsicBounds(contentLeftIcon, null, null, null)
        }
        if (rightIcon != null) {
            binding.ivRightIcon.visibility = View.VISIBLE
            binding.ivRightIcon.setImageDrawable(rightIcon)
        }
        binding.tvPhoneCode.visibility = if (showSelectPhoneCode) View.VISIBLE else View.GONE

        //容器的背景颜色
        binding.root.setBackgroundColor(backgroundColor)
        // Vertical padding is always forced to 0; only the horizontal padding is configurable.
        binding.root.setPadding(paddingHorizontal,0, paddingHorizontal, 0)
        // Runs after xEdt_focusable, so xEdt_enable (default true) decides focusability when init
        // ends; for example focusable=true with enable=false leaves the field unfocusable.
        binding.edtContent.isFocusable = enable
        binding.edtContent.isFocusableInTouchMode = enable

        // Swaps the content views before the arrow is synced below.
        isClickable(isClickable)

        typedArray.recycle()

        // Runs after isClickable() and keeps showArrowIcon in step with it: the arrow shows only
        // on a field that xEdt_isClickable makes clickable. Setting showArrowIcon or calling
        // isClickable() later changes it again.
        showArrowIcon = isClickable
    }

    /**
     * Resolves the colour resource through ContextCompat using this view's context.
     */
    private fun getColorRes(@ColorRes colorRes: Int) : Int {
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Exactly one of the two content views stays visible; the text getter uses this to pick its
     * source.
     */
    fun isClickable(clickable: Boolean) {
        binding.edtContent.visibility = if (clickable) View.GONE else View.VISIBLE
        binding.tvContent.visibility = if (clickable) View.VISIBLE else View.GONE
        binding.ivArrowIcon.visibility = if (clickable) View.VISIBLE else View.GONE
    }

    fun setIdInfo(id: String) {
        binding.tvIdInfo.text = id
    }

    /**
     * With showRequireLabel, "Name" becomes "Name *", and colorSpan colours the first "*" in
     * #FF3A54 at the title's current text size.
     */
    fun setTitle(title: String?) {
        if (showRequireLabel) {
            binding.tvTitle.text = colorSpan(
                "$title *", "*", Color.parseColor("#FF3A54"),
                binding.tvTitle.textSize.toInt()
            )
        } else {
            binding.tvTitle.text = title
        }
    }

    fun setTitle(title: CharSequence?) {
        setTitle(title?.toString())
    }

    /**
     * Resolves the string and goes through the same required-label logic.
     */
    fun setTitle(@StringRes titleResId: Int) {
        setTitle(context.getString(titleResId))
    }

    fun setHint(@StringRes hintResId: Int) {
        binding.edtContent.setHint(hintResId)
        binding.tvContent.setHint(hintResId)
    }

    /**
     * Unlike setHint(String), this accepts null and passes it straight to both views.
     */
    fun hint(hintResId: String?) {
        binding.edtContent.hint = hintResId
        binding.tvContent.hint = hintResId
    }

    fun setMinHeight(minHeight: Int) {
        binding.edtContent.minHeight = minHeight
    }

    /**
     * Unlike init, this passes the value on without checking that it is positive.
     */
    fun setMaxLength(edtMaxLength: Int) {
        binding.edtContent.setMaxLengthFilter(edtMaxLength)
    }

    fun setMaxLines(lines: Int) {
        binding.edtContent.maxLines = lines
        binding.tvContent.maxLines = lines
    }

    /**
     * Reads only the edit text's hint, even when the TextView is the visible one.
     */
    fun getHint(): String {
        return binding.edtContent.hint.toString()
    }

    fun setHint(hint: String) {
        binding.edtContent.hint = hint
        binding.tvContent.hint = hint
    }

    /**
     * Writes both views so the text survives a later isClickable switch.
     */
    fun setText(content: String?) {
        binding.edtContent.setText(content)
        binding.tvContent.text = content
    }

    fun setText(@StringRes contentResId: Int) {
        binding.edtContent.setText(contentResId)
        binding.tvContent.setText(contentResId)
    }

    /**
     * Reads from whichever of the two content views is visible and trims surrounding whitespace.
     * For example, "  abc " gives "abc". Setting it is the same as setText.
     */
    var text: String
        get() {
            return if (binding.tvContent.visibility == View.VISIBLE) {
                binding.tvContent.text?.trim().toString()
            } else {
                binding.edtContent.text?.trim().toString()
            }
        }
        /**
         * The JvmName keeps this setter's JVM signature from clashing with setText(String?).
         */
        @JvmName("setTextValue")
        set(value) {
            // Delegates to setText(String?) so both content views are updated.
            setText(value as String?)
        }

    /**
     * Exposes the inner edit text for callers that need its full API.
     */
    val editTextView: XEditText
        get() = binding.edtContent

    fun getTvIdInfo(): TextView = binding.tvIdInfo

    val tvPhoneCode: TextView
        get() = binding.tvPhoneCode

    fun getRightIcon(): ImageView = binding.ivRightIcon

    fun setSelection(index: Int) {
        binding.edtContent.setSelection(index)
    }

    /**
     * Routes focusability to the inner edit text instead of the FrameLayout, and does not call
     * super.
     */
    override fun setFocusable(focusable: Boolean) {
        binding.edtContent.isFocusable = focusable
        binding.edtContent.isFocusableInTouchMode = focusable
    }

    /**
     * Watchers added here run alongside the internal one that clears the error state.
     */
    fun addTextChangedListener(textWatcher: TextWatcher?) {
        binding.edtContent.addTextChangedListener(textWatcher)
    }

    /**
     * Assigns the array wholesale, replacing the edit text's current filters.
     */
    fun setFilters(inputFilter: Array<InputFilter>) {
        binding.edtContent.filters = inputFilter
    }

    /**
     * The typeface is applied after the input type, so a caller can restore its own font when the
     * new input type changes it.
     */
    fun setInputType(inputType: Int, typeface: Typeface? = null) {
        binding.edtContent.inputType = inputType
        if (typeface != null) {
            binding.edtContent.typeface = typeface
        }
    }

    fun setTypeface(typeface: Typeface = Typeface.DEFAULT) {
        binding.edtContent.typeface = typeface
    }

    /**
     * Marks the error state and shows the #F25555 bottom line at dp1 height until the next text
     * change.
     */
    private fun onError() {
        isError = true
        binding.bottomLine.setBackgroundColor(Color.parseColor("#F25555"))
        // The layout params are assigned back so the new height takes effect.
        val params = binding.bottomLine.layoutParams
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }

    /**
     * Applied on focus gain and on the first edit after an error; the focus background is used
     * only if one was given.
     */
    private fun onHighLight() {
        if (focusBackground != null) {
            binding.containerContent.background = focusBackground
        }
        binding.bottomLine.setBackgroundColor(Color.parseColor("#23BDEF"))
        val params = binding.bottomLine.layoutParams
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }

    /**
     * Applied on focus loss; restores the normal background if given and the #EBEBEB line.
     */
    private fun onNormal() {
        if (normalBackground != null) {
            binding.containerContent.background = normalBackground
        }
        binding.bottomLine.setBackgroundColor(Color.parseColor("#EBEBEB"))
        val params = binding.bottomLine.layoutParams
        params.height = context.resources.getDimension(R.dimen.dp1).toInt()
        binding.bottomLine.layoutParams = params
    }


    /**
     * Colours only the first occurrence of targetText. Example: ("Name *", "*") spans index 5 to
     * 6. If targetText is absent, the text comes back unstyled.
     */
    fun colorSpan(
        allText: String, targetText: String,
        spanColor: Int, spanTextSize: Int,
        typeface: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    ): SpannableString {
        val start = allText.indexOf(targetText)
        val spannableString = SpannableString(allText)
        if (start == -1) {
            return spannableString
        }
        // Subclasses the span so that it also sets text size and typeface when drawing.
        val span: ForegroundColorSpan = object : ForegroundColorSpan(spanColor) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // A size of 0 keeps the surrounding text's size.
                if (spanTextSize != 0) {
                    ds.textSize = spanTextSize.toFloat()
                }
                ds.typeface = typeface
            }
        }
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the span is not styled.
        spannableString.setSpan(span, start, start + targetText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Only one listener is kept; passing null removes it.
     */
    fun setOnCustomFocusChangeListener(onCustomFocusChangeListener: OnCustomFocusChangeListener?) {
        this.onCustomFocusChangeListener = onCustomFocusChangeListener
    }

    /**
     * Receives the inner edit text and its new focus state after the field has restyled itself.
     */
    interface OnCustomFocusChangeListener {
        fun onFocusChange(v: View, hasFocus: Boolean)
    }
}
