/*
 * Keeps the enclosing scrolling parent from taking touch gestures while the text itself has
 * content to scroll.
 */
package net.talritor.bluetticloud.widget.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Multi-line input inside a scrolling page: while its own text can scroll, the page lets it.
 */
class NestedScrollEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the text fits, nothing is changed and the page scrolls as usual.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // Released on up or cancel so the parent can take the next gesture.
            parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP
                    && event.actionMasked != MotionEvent.ACTION_CANCEL)
        }
        return super.onTouchEvent(event)
    }
}
