package net.talritor.bluetticloud.widget.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list whose rows slide left to show a menu: a row's last child is its menu, laid out past the
 * right edge; a sideways drag scrolls the row by up to the menu's width, and on release it stays
 * open when more than half is shown. Touching another row closes the open one.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchedRow: View? = null
    private var openRow: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startScroll = 0
    private var swiping = false

    private fun menuWidth(row: View?): Int {
        val group = row as? ViewGroup ?: return 0
        return if (group.childCount > 1) group.getChildAt(group.childCount - 1).width else 0
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
                touchedRow = findChildViewUnder(e.x, e.y)
                if (openRow != null && openRow !== touchedRow) {
                    openRow?.scrollTo(0, 0)
                    openRow = null
                }
                startScroll = touchedRow?.scrollX ?: 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (!swiping && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY) && menuWidth(touchedRow) > 0) {
                    swiping = true
                }
            }
        }
        return swiping || super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!swiping) return super.onTouchEvent(e)
        val row = touchedRow ?: return super.onTouchEvent(e)
        val menu = menuWidth(row)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> row.scrollTo((startScroll - (e.x - downX)).toInt().coerceIn(0, menu), 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val open = row.scrollX > menu / 2
                row.scrollTo(if (open) menu else 0, 0)
                openRow = if (open) row else null
                swiping = false
            }
        }
        return true
    }
}
