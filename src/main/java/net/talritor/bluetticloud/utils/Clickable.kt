/*
 * A text span that draws its text in the primary color without an underline and hands span clicks
 * to the wrapped listener.
 */
package net.talritor.bluetticloud.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.lib_base.base.BaseApp

class Clickable(var mListener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
    override fun updateDrawState(textPaint: TextPaint) {
        // The color comes from the app-wide context, not the widget's, each time the span is
        // drawn.
        textPaint.color = BaseApp.context.resources.getColor(R.color.colorPrimary,null)
        textPaint.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        mListener.onClick(widget)
    }

}
