package net.talritor.lib_common_ui.edittext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import net.talritor.lib_common_ui.R

/**
 * Code or password field drawn as a row of slots, one character on a line each. The number of
 * slots is android:maxLength (4 when not set); once every slot is filled the whole entry goes to
 * the OnPinEnteredListener. Password input types show the characters masked.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val numChars: Int =
        attrs?.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4) ?: 4

    private val space = resources.getDimension(R.dimen.dp8)

    private val lineStroke = resources.getDimension(R.dimen.dp1)

    private val emptyLineColor = ContextCompat.getColor(context, R.color.libUi_dividerLineColor)

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = lineStroke }

    private var onPinEnteredListener: OnPinEnteredListener? = null

    init {
        // The slots replace the usual look: no background, cursor or text selection.
        setBackgroundResource(0)
        isCursorVisible = false
        isLongClickable = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length == numChars) {
                    onPinEnteredListener?.onPinEntered(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Keeps the cursor at the end, so characters are always typed and deleted in order.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = text?.length ?: 0
        if (selStart != length || selEnd != length) {
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val available = width - paddingRight - paddingLeft
        val charSize = (available - space * (numChars - 1)) / numChars
        val source = text ?: ""
        val shown = transformationMethod?.getTransformation(source, this) ?: source
        val textPaint = paint
        textPaint.color = currentTextColor
        val bottom = (height - paddingBottom).toFloat()
        var startX = paddingLeft.toFloat()
        for (i in 0 until numChars) {
            // Filled slots are underlined in the text colour, empty ones in the divider colour.
            linePaint.color = if (i < source.length) currentTextColor else emptyLineColor
            canvas.drawLine(startX, bottom, startX + charSize, bottom, linePaint)
            if (i < shown.length) {
                val charWidth = textPaint.measureText(shown, i, i + 1)
                canvas.drawText(shown, i, i + 1, startX + charSize / 2 - charWidth / 2,
                    bottom - lineStroke - space, textPaint)
            }
            startX += charSize + space
        }
    }

    fun setOnPinEnteredListener(onPinEnteredListener: OnPinEnteredListener?) {
        this.onPinEnteredListener = onPinEnteredListener
    }

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }
}
