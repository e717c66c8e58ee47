package net.talritor.lib_common_ui.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import net.talritor.lib_common_ui.R

/**
 * EditText with a clear icon at its right end, shown while it has focus and holds text; lifting a
 * touch on the icon empties the field. Focus changes are passed on to a custom listener, since
 * the view keeps the plain focus listener for itself.
 */
class XEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    /**
     * The right drawable from the layout, or the default clear icon.
     */
    private val clearDrawable: Drawable =
        compoundDrawables[2] ?: ContextCompat.getDrawable(context, R.mipmap.ic_clear_edt)!!

    private var focused = false

    private var isClearIconVisible = true

    private var onCustomFocusChangeListener: OnCustomFocusChangeListener? = null

    init {
        val size = resources.getDimension(R.dimen.dp16).toInt()
        clearDrawable.setBounds(0, 0, size, size)
        // 默认隐藏清除图标
        setClearIcon(false)
        onFocusChangeListener = this
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text set while the field has no focus, e.g. from code, never shows the icon.
                if (focused) {
                    setClearIcon(!s.isNullOrEmpty())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The icon counts as tapped when the touch is lifted between the text area's right edge and
     * the right padding, i.e. over the drawable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && compoundDrawables[2] != null) {
            val touchable = event.x > width - totalPaddingRight && event.x < width - paddingRight
            if (touchable) {
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        setClearIcon(hasFocus && !text.isNullOrEmpty())
        onCustomFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    /**
     * Disabled fields keep their drawables as they are.
     */
    private fun setClearIcon(visible: Boolean) {
        if (!isEnabled) return
        val right = if (visible && isClearIconVisible) clearDrawable else null
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    fun setClearIconVisible(clearIconVisible: Boolean) {
        isClearIconVisible = clearIconVisible
    }

    /**
     * Limits the text to maxLength characters, replacing an earlier length limit and keeping the
     * other filters.
     */
    fun setMaxLengthFilter(maxLength: Int) {
        filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                InputFilter.LengthFilter(maxLength)
    }

    fun setOnCustomFocusChangeListener(onCustomFocusChangeListener: OnCustomFocusChangeListener?) {
        this.onCustomFocusChangeListener = onCustomFocusChangeListener
    }

    fun interface OnCustomFocusChangeListener {
        fun onFocusChange(v: View, hasFocus: Boolean)
    }
}
