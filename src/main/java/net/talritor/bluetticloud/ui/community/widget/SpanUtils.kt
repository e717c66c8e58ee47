/*
 * Builds text whose leading label is tappable: span and content are joined with two spaces, and
 * only the label gets a Clickable.
 */
package net.talritor.bluetticloud.ui.community.widget

import android.text.SpannableString
import android.text.Spanned
import android.view.View

object SpanUtils {
    fun  getClickableSpan( span:String,content: String,  listener: View.OnClickListener): SpannableString {
        val s: CharSequence =String.format("%s  %s", span,content)
        val ss = SpannableString(s)
        val length =span.length
        // The span covers only span.length characters, so the two spaces and the content stay
        // plain and cannot be tapped.
        ss.setSpan(Clickable(listener), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置不同部分颜色
        return ss
    }
}
