/*
 * Image view the user can drag around its parent and that glides to the left or right screen edge
 * when released. ACTION_DOWN stores the grab offset and start position, ACTION_MOVE moves the view
 * with the finger, and ACTION_UP chooses between a snap and normal click handling. Unlike the
 * floating Lottie container, dragging is always on and the position is never clamped vertically.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class FloatingImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var dX = 0f
    private var dY = 0f
    private var lastAction = 0
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dX = x - event.rawX
                dY = y - event.rawY
                startX = x
                startY = y
                lastAction = MotionEvent.ACTION_DOWN
            }
            MotionEvent.ACTION_MOVE -> {
                y = event.rawY + dY
                x = event.rawX + dX
                lastAction = MotionEvent.ACTION_MOVE
            }
            MotionEvent.ACTION_UP -> {
                // After a real drag, snap to the nearest horizontal edge of the screen
                if (lastAction == MotionEvent.ACTION_MOVE &&
                    (abs(startX - x) > 5 || abs(startY - y) > 5)
                ) {
                    val screenLeftWidth = resources.displayMetrics.widthPixels  / 2
                    // screenLeftWidth is integer half the width. Example: on a 720px screen a
                    // 100px view at x=400 has its centre at 450, which is not below 360, so
                    // targetRight is 720 and x animates to 620. On an odd width such as 1081, the
                    // half truncates to 540 and the right target becomes 1080.
                    val targetRight = if (x + width / 2 < screenLeftWidth) width.toFloat() else (2 * screenLeftWidth).toFloat()
                    animate()
                        .x(targetRight - width)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                    // Returning true keeps a real drag out of the click handling in super; taps
                    // still reach it.
                    return true
                }
            }
            else -> return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    private var startX = 0f
    private var startY = 0f
}
