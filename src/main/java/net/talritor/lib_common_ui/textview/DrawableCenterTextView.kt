package net.talritor.lib_common_ui.textview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose left drawable stays next to the text: the drawable and the text are centred
 * together in the view instead of the drawable sitting at the left edge.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left == null) {
            super.onDraw(canvas)
            return
        }
        // Laid out from the start edge, the drawable and text are shifted right by half of the
        // width they leave free.
        val startGravity = Gravity.START or Gravity.CENTER_VERTICAL
        if (gravity != startGravity) gravity = startGravity
        val bodyWidth = paint.measureText(text.toString()) + left.intrinsicWidth + compoundDrawablePadding
        val freeWidth = width - paddingLeft - paddingRight - bodyWidth
        canvas.save()
        canvas.translate(freeWidth / 2, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
