package net.talritor.bluetticloud.ui.community.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that tells its listener whether a scroll reached the end of the page, its top, or a
 * point in between.
 */
class NewWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var onScrollChangeListener: OnScrollChangeListener? = null

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        onScrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = onScrollChangeListener ?: return
        // The content height is in CSS pixels; scaled, it is the page height in view pixels.
        val pageHeight = contentHeight * scale
        when {
            pageHeight - (height + t) <= 1 -> listener.onPageEnd(l, t, oldl, oldt)
            t == 0 -> listener.onPageTop(l, t, oldl, oldt)
            else -> listener.onScrollChanged(l, t, oldl, oldt)
        }
    }

    interface OnScrollChangeListener {
        fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int)

        fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int)

        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
