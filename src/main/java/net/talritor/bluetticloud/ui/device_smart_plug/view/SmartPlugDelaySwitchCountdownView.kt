/*
 * Draws a round card background with a 300-degree ring track and a second arc in the primary
 * colour whose sweep follows progress. Colours are read from theme attributes once at
 * construction, and one stroke paint is recoloured between the two arcs on every draw.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.min
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 延时开关倒计时进度视图
 */
class SmartPlugDelaySwitchCountdownView : View {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    private val colorBg: Int = getThemeAttr(context, R.attr.app_color_background_card).data
    private val colorProgressBg: Int =
        getThemeAttr(context, R.attr.device_color_soc_progress_bg).data
    private val colorProgress: Int =
        getThemeAttr(context, R.attr.app_color_primary).data

    private val bgPaint: Paint by lazy {
        Paint().apply {
            color = colorBg
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }
    private val progressPaint: Paint by lazy {
        Paint().apply {
            color = colorProgressBg
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = context.resources.getDimension(R.dimen.dp10)
            strokeCap = Paint.Cap.ROUND
        }
    }

    private var progressRadius: Float = 0f
    private val circleRectF = RectF()
    /**
     * 进度
     */
    var progress = 88
        set(value) {
            if (field == value) return
            // Values are clamped to 1-100, so 0 is stored as 1 and 150 as 100; the equality check
            // above compares the raw value, not the clamped one.
            field = min(100, max(1, value))
            postInvalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Drawing is anchored at (radius, radius), so the shapes are centred only when the view is
        // square.
        val radius = min(width, height) / 2f
        canvas.drawCircle(radius, radius, radius, bgPaint)
        progressRadius = (radius * 0.81666666f)
        circleRectF.set(
            radius - progressRadius,
            radius - progressRadius,
            radius + progressRadius,
            radius + progressRadius
        )
        progressPaint.color = colorProgressBg
        // Angles run clockwise from three o'clock, so starting at -60 and sweeping 300 degrees
        // leaves a 60-degree gap at the top.
        canvas.drawArc(circleRectF, -60f, 300f, false, progressPaint)

        progressPaint.color = colorProgress
        // A progress of 50 sweeps 150 degrees, which is half the track.
        canvas.drawArc(circleRectF, -60f, (progress / 100f) * 300, false, progressPaint)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
