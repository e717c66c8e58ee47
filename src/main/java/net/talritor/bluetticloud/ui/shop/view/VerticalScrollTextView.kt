/*
 * Shows text that scrolls itself upward by stepLines lines every 3 seconds while attached to a
 * window. At the end it either restarts from the top or stops, depending on vst_scroll_repeat.
 * onLayout caches the full text height, the visible height and the average line height, and the
 * repeating runnable reads these on each tick.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.talritor.bluetticloud.R

class VerticalScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var totalHeight = 0
    private var visibleHeight = 0
    private var visibleLineHeight = 0

    private var offset = 0

    private var stepLines: Int = 0
    private var autoPlay = true
    private var repeatPlay = true
    private var runnable: Runnable? = null
    private var handler: Handler = Handler(Looper.getMainLooper())

    init {
        movementMethod = ScrollingMovementMethod()
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
        context.obtainStyledAttributes(attrs,R.styleable.VerticalScrollTextView).apply {
            // Defaults to maxLines; each tick caps the step at the remaining overflow anyway.
            stepLines = getInt(R.styleable.VerticalScrollTextView_vst_step_lines, maxLines)
            autoPlay = getBoolean(R.styleable.VerticalScrollTextView_vst_auto_scroll, true)
            repeatPlay = getBoolean(R.styleable.VerticalScrollTextView_vst_scroll_repeat, true)
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        totalHeight = layout.height
        visibleHeight = height

        visibleLineHeight = if (lineCount == 0) {
            lineHeight
        } else {
            // Dividing the full layout height by the line count gives an average that includes
            // line spacing.
            totalHeight / lineCount
        }

        // The font descent is added to each scroll target on top of the step.
        offset = paint.fontMetricsInt.descent
    }

    // 每3秒滚动一次，每次滚动 stepLines 行
    fun startAutoScroll() {
        // Removing any pending runnable first keeps only one loop running when this is called
        // again.
        stopAutoScroll()
        runnable = object : Runnable {
            var currentScrollY = 0

            override fun run() {
                // Long arithmetic keeps a large stepLines from overflowing the product. Example:
                // line height 60, stepLines 2, total 600, visible 240. The ticks scroll to 120,
                // 240 and 360 plus the descent, and then the fourth tick finds 360 not below 360
                // and resets or stops.
                val step = minOf(visibleLineHeight.toLong() * stepLines, (totalHeight - visibleHeight).toLong()).toInt()
                val scrollAmount = step + offset
                // False when the text fits, or before the first layout while every height is still
                // 0, so that tick goes straight to reset or stop.
                if (currentScrollY < totalHeight - visibleHeight) {
                    scrollTo(0, currentScrollY + scrollAmount)
                    currentScrollY += step
                } else {
                    if (repeatPlay) {
                        resetScroll()
                    } else {
                        stopAutoScroll()
                        return
                    }
                }
                handler.postDelayed(this, 3000)
            }

            private fun resetScroll() {
                currentScrollY = 0
                scrollTo(0, 0)
            }

        }
        // The first tick runs at once, and later ticks follow 3000 ms apart.
        handler.post(runnable!!)
    }

    private fun stopAutoScroll() {
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
            runnable = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            startAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending tick, so nothing scrolls while the view is detached.
        stopAutoScroll()
    }
}
