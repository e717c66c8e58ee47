/*
 * Draws a circular gauge made of a 270° background track with an arc in the
 * fridge_color_ice_making color over it, whose sweep is progress percent of that track. The view
 * measures itself as a square that fits the circle plus its stroke, and draws the arcs centered
 * after the normal view drawing.
 */
package net.talritor.bluetticloud.ui.device_fridge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.max

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getThemeAttr

class FridgeCurrentTempView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorBg = context.getThemeAttr(R.attr.device_color_soc_progress_bg).data
    private val colorProgress = context.getThemeAttr(R.attr.fridge_color_ice_making).data
    private val progressRadius = context.resources.getDimension(R.dimen.dp76)
    /**
     * One paint serves both arcs; drawProgress sets its color before each.
     */
    private val progressPaint by lazy {
        Paint().apply {
            color = colorBg
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.dp12)
            strokeCap = Paint.Cap.ROUND
        }
    }
    private val circleRectF = RectF()

    /**
     * Clamped to at least 1 so the progress arc never vanishes; 50 gives a 135° sweep.
     */
    var progress: Int = 1
        set(value) {
            field = max(1, value)
            postInvalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        drawProgress(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        val x = width / 2
        val y = height / 2
        circleRectF.set(
            x - progressRadius,
            y - progressRadius,
            x + progressRadius,
            y + progressRadius
        )
        progressPaint.color = colorBg
        // Angles run clockwise from three o'clock, so −225° starts at the lower left and a 270°
        // sweep ends at the lower right, leaving a gap at the bottom.
        canvas.drawArc(
            circleRectF,
            -225f,
            270f,
            false,
            progressPaint
        )
        progressPaint.color = colorProgress
        canvas.drawArc(
            circleRectF,
            -225f,
            270f * (progress / 100f),
            false,
            progressPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The requested specs are ignored; the stroke reaches half its width outside the circle,
        // so this size keeps the arcs unclipped.
        val width = (progressRadius * 2 + 2 * progressPaint.strokeWidth).toInt()
        setMeasuredDimension(width, width)
    }

}
