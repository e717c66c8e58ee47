/*
 * Draws a full faint track ring and, over it, a round-capped arc for the progress share.
 * setProgress clamps the value into 0..max and redraws; onDraw sizes both arcs to the view each
 * time.
 */
package net.talritor.bluetticloud.widget.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring that fills clockwise from the top in proportion to progress / max. The power-off dialog
 * counts down its ten seconds on it, so max is 10 unless set.
 */
class JProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Long = 10
    private var progress: Long = 0
    /**
     * Stroke of 3 dp in pixels, shared by both paints and used to inset the ring.
     */
    private val stroke = 3 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = Color.parseColor("#33999999")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#1977FD")
    }
    private val oval = RectF()

    fun setProgress(progress: Long) {
        // Clamped to 0..max, so a countdown passing its end leaves a full ring rather than one
        // over 360°.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by half the stroke on each side so the stroke's outer edge stays inside the view.
        oval.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        // Angle 0 points right, so -90 starts at the top; progress 4 of 10 sweeps 144°. A max of 0
        // draws only the track.
        if (max > 0) canvas.drawArc(oval, -90f, 360f * progress / max, false, progressPaint)
    }
}
