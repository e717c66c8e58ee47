/*
 * Draws one horizontal bar split into colored segments whose widths are proportional to each
 * chunk's count, over a rounded background. setDate filters and sorts the chunks, stores their
 * total and requests a redraw; onDraw then lays the segments left to right, rounding the outer
 * corners of the first and last.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.dp2px

class MultiColorProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * name is kept but not used in drawing; count sets segment width, deviceStatus breaks ordering
     * ties, color fills the segment.
     */
    data class Chunks(
            val name: String,
            val count: Int,
            val deviceStatus: Int,
            val color: Int
    )

    private var totalCount = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val rectF = RectF()
    private val cornerRectF = RectF()
    private val cornerRadius = dp2px(12).toFloat()
    private var bgPaint = Paint().apply {
        color = context.getColor(R.color.common_gray_line)
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
    }
    private var thunksList = mutableListOf<Chunks>()

    /**
     * Chunks with zero or negative counts are dropped and the rest sorted by count descending,
     * ties by deviceStatus descending: counts 3 (status 1), 5, 3 (status 2) and 0 become 5, 3
     * (status 2), 3 (status 1).
     */
    fun setDate(quantities: List<Chunks>) {
        thunksList = quantities.filter {
            it.count > 0
        }.sortedWith { a, b ->
            when {
                a.count > b.count -> -1
                a.count < b.count -> 1
                else -> b.deviceStatus.compareTo(a.deviceStatus)
            }
        }.toMutableList()

        // Every kept count is positive, so a non-empty list gives a positive total; an empty list
        // leaves 0 and onDraw draws only the background.
        totalCount = thunksList.map { it.count }.sum()

        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()
        var prev = 0f

        cornerRectF.set(0f, bgPaint.strokeWidth / 2, w, h + bgPaint.strokeWidth / 2)
        canvas.drawRoundRect(cornerRectF, cornerRadius, cornerRadius, bgPaint)

        thunksList.forEachIndexed { index, chunks ->
            paint.color = chunks.color
            // For w = 300 and counts 5, 3, 2 (total 10) the widths are 150, 90 and 60, placed at
            // 0, 150 and 240.
            val width = (w * chunks.count / totalCount).coerceAtMost(w)

            rectF.set(prev, 0f, prev + width, h)

            when (index) {
                //首个
                0 -> {
                    // A single chunk fills the bar and gets all four corners rounded.
                    if (thunksList.size == 1) {
                        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
                    } else {
                        drawRoundRect(canvas, 0f, rectF.right, h, paint, true, false)
                    }
                }

                //最后一个
                thunksList.size - 1 -> {
                    // rectF.left is prev, so this last segment ends at prev + width and is rounded
                    // on its right side only.
                    drawRoundRect(canvas, rectF.left, width, h, paint, false, true)
                }

                else -> {
                    canvas.drawRect(rectF, paint)
                }
            }

            prev += width
        }

    }

    private fun drawRoundRect(
            canvas: Canvas,
            left: Float,
            width: Float,
            height: Float,
            paint: Paint,
            leftCorner: Boolean,
            rightCorner: Boolean
    ) {
        // Allocates a new RectF and Path on each call, once per first or last segment on every
        // draw.
        val rectToDraw = RectF(left, 0f, left + width, height)

        // Eight values, an x and y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        val radii = floatArrayOf(
                if (leftCorner) cornerRadius else 0f, if (leftCorner) cornerRadius else 0f,  // 左上
                if (rightCorner) cornerRadius else 0f, if (rightCorner) cornerRadius else 0f,  // 右上
                if (rightCorner) cornerRadius else 0f, if (rightCorner) cornerRadius else 0f,  // 右下
                if (leftCorner) cornerRadius else 0f, if (leftCorner) cornerRadius else 0f   // 左下
        )

        Path().apply {
            addRoundRect(
                    rectToDraw,
                    radii,
                    Path.Direction.CW
            )
        }.also { path ->
            canvas.drawPath(path, paint)

        }
    }
}
