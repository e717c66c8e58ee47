/*
 * Builds its three children in code, with no layout file: two text views pinned to the start and
 * end of a padded frame, and a one-dp divider at its bottom that starts hidden.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.talritor.bluetticloud.R

/**
 * A settings row: a title on the left, a value text on the right and an optional line below.
 */
class LSettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val leftTextView = TextView(context)
    /**
     * Public so callers can style or read the value text directly; setRightText only sets its
     * text, and null clears it.
     */
    val rightTextView = TextView(context)
    private val underline = View(context)

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.dp15)
        setPadding(padding, padding, padding, padding)
        rightTextView.setTextColor(ContextCompat.getColor(context, R.color.textColorGray))
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        underline.setBackgroundColor(ContextCompat.getColor(context, R.color.dividerLineColor))
        underline.visibility = View.GONE
        // FrameLayout places children inside its padding, so the line is inset by the dp15 padding
        // on every side, not drawn at the row's outer edge.
        addView(underline, LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.dp1), Gravity.BOTTOM))
    }

    fun setRightText(text: String?) {
        rightTextView.text = text
    }

    fun showUnderline(show: Boolean) {
        underline.visibility = if (show) View.VISIBLE else View.GONE
    }
}
