/*
 * Builds a GradientDrawable background once, at construction, from the rtv_ attributes; nothing is
 * reapplied later.
 */
package net.talritor.lib_common_ui.textview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.talritor.lib_common_ui.R

/**
 * TextView on a rounded background: radius, fill colour and stroke come from rtv_ attributes.
 * Without any of them the view keeps the background given in the layout.
 */
class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView)
        // Stroke colour alone does not count, so setting only it leaves the layout background.
        val hasRoundAttrs = array.hasValue(R.styleable.RoundTextView_rtv_radius) ||
                array.hasValue(R.styleable.RoundTextView_rtv_backgroundColor) ||
                array.hasValue(R.styleable.RoundTextView_rtv_strokeWidth)
        if (hasRoundAttrs) {
            val drawable = GradientDrawable()
            drawable.cornerRadius = array.getDimension(R.styleable.RoundTextView_rtv_radius, 0f)
            // Without a colour the fill is transparent, so only the stroke or the text shows.
            drawable.setColor(array.getColor(R.styleable.RoundTextView_rtv_backgroundColor, Color.TRANSPARENT))
            val strokeWidth = array.getDimensionPixelSize(R.styleable.RoundTextView_rtv_strokeWidth, 0)
            // The stroke needs a positive width; its colour defaults to transparent.
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, array.getColor(R.styleable.RoundTextView_rtv_strokeColor, Color.TRANSPARENT))
            }
            background = drawable
        }
        // Recycled after every read, whichever branch ran.
        array.recycle()
    }
}
