package net.talritor.lib_common_ui.textview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * Clickable span drawn in the given colour without an underline; a tap goes to spanCallback.
 */
class BluetiiClickableSpan(
    @ColorInt private val spanColor: Int,
    private val spanCallback: OnSpanClickCallback
) : ClickableSpan() {

    override fun onClick(widget: View) {
        widget.cancelPendingInputEvents() // 防止快速点击
        spanCallback.onSpanClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = spanColor
        ds.isUnderlineText = false
    }
}
