// Stand-in for WheelView (com.zyyoona7.wheel, served only from JitPack): a picker wheel that holds a list,
// a selected position kept inside a selectable range, and draws the selected item's text.
package com.zyyoona7.wheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener

open class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val adapter = ArrayWheelAdapter<Any?>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 18 * resources.displayMetrics.density }
    private var minSelectable = 0
    private var maxSelectable = Int.MAX_VALUE

    @set:JvmName("assignData")
    var data: List<*>
        get() = adapter.data
        set(value) {
            adapter.data = value
            selectedPosition = selectedPosition
        }

    fun setData(list: List<*>) {
        data = list
    }

    @set:JvmName("assignSelectedPosition")
    var selectedPosition: Int = 0
        set(value) {
            val last = data.size - 1
            field = if (last < 0) 0 else value.coerceIn(minSelectable.coerceAtMost(last), maxSelectable.coerceAtMost(last))
            invalidate()
        }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    /**
     * Only stored in this stub. Nothing here scrolls, so the listener is never called, while the
     * library wheel calls it when a scroll settles on a new item.
     */
    @set:JvmName("assignOnItemSelectedListener")
    var onItemSelectedListener: OnItemSelectedListener? = null

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    /** The selected item as text (the pickers hold strings). */
    @get:JvmName("selectedItemText")
    val selectedItem: String?
        get() = data.getOrNull(selectedPosition)?.toString()

    @Suppress("UNCHECKED_CAST")
    fun <T> getSelectedItem(): T? = data.getOrNull(selectedPosition) as T?

    fun setSelectableRange(min: Int, max: Int) {
        minSelectable = min
        maxSelectable = max
        selectedPosition = selectedPosition
    }

    fun setTypeface(typeface: Typeface, isBoldForSelectedItem: Boolean) {
        paint.typeface = if (isBoldForSelectedItem) Typeface.create(typeface, Typeface.BOLD) else typeface
        invalidate()
    }

    /**
     * Draws only the selected item's text, centred in the view, while the library wheel draws
     * several visible items around the selected one and lets them scroll.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = selectedItem ?: return
        canvas.drawText(text, (width - paint.measureText(text)) / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2f, paint)
    }
}
