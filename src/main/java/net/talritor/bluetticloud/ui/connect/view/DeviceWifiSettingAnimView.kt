/*
 * Draws a row of three filled dots that can light one at a time in a repeating cycle or light all
 * at once. A java.util.Timer advances lightIndex on its own thread and calls postInvalidate. draw
 * then colors each dot from isAllLight, isAnimRunning and lightIndex. startAnim and stopAnim own
 * the timer and task: stopAnim discards both so a later startAnim builds fresh ones, and detaching
 * from the window stops the cycle.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getThemeAttr

class DeviceWifiSettingAnimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colorOnBg = context.getThemeAttr(R.attr.app_color_divider_line).data
    private val colorOnLight = context.getThemeAttr(R.attr.app_color_primary).data
    private val itemRadius = context.resources.getDimension(R.dimen.dp3)
    private val itemMargin = context.resources.getDimension(R.dimen.dp4)

    private val mPaint by lazy {
        Paint().apply {
            color = colorOnBg
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
    }

    private var lightIndex = 0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var isAnimRunning: Boolean = false


    /**
     * Dot centers are filled once in init. The first sits one radius in from the view's x and y at
     * construction, and each next one is 2 * itemRadius + itemMargin further right. With a radius
     * of 3 and a margin of 4, the centers fall at x = 3, 10 and 17.
     */
    val points = mutableListOf<PointF>()

    init {
        points.add(PointF(x + itemRadius, y + itemRadius))


        for (i in 0 until 2) {
            points.add(
                PointF(
                    points[i].x + 2 * itemRadius + itemMargin,
                    points[i].y
                )
            )
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        points.forEachIndexed { index, pointF ->
            mPaint.color = if (isAllLight || (isAnimRunning && index == lightIndex)) {
                colorOnLight
            } else {
                colorOnBg
            }

            canvas.drawCircle(
                pointF.x,
                pointF.y,
                itemRadius,
                mPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Ignores the parent's measure specs and sizes the view to fit the dots exactly: a radius
        // of 3, a margin of 4 and three dots give 3*6 + 4*2 = 26 wide and 6 high.
        setMeasuredDimension(
            (itemRadius * 2 * points.size + itemMargin * (points.size - 1)).toInt(),
            (itemRadius * 2).toInt()
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    fun startAnim() {
        // Goes through the setter, so all-lit mode is cleared and a redraw is posted even when the
        // animation is already running.
        isAllLight = false
        if (isAnimRunning) return
        if (timer == null) {
            timer = Timer()
        }

        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the timer thread, cycling 0, 1, 2, 0 and handing the redraw to the
                    // UI thread through postInvalidate.
                    lightIndex++
                    if (lightIndex > points.size - 1) {
                        lightIndex = 0
                    }
                    postInvalidate()
                }
            }
        }
        isAnimRunning = true
        // The first step comes after 200 ms, then one every 500 ms.
        timer?.schedule(timerTask, 200, 500)
    }

    fun stopAnim() {
        lightIndex = 0
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped to null
        // and startAnim recreates them.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        isAnimRunning = false
    }

    var isAllLight = false
        set(value) {
            field = value
            // Turning all dots on ends the cycle, which also resets lightIndex to 0.
            if (value && isAnimRunning) {
                stopAnim()
            }
            postInvalidate()
        }
}
