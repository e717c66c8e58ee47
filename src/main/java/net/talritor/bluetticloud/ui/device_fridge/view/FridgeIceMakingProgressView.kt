/*
 * Shows three dots in a row and, while animating, lights one dot at a time in a repeating cycle.
 * startAnim schedules a background TimerTask that advances lightIndex and requests a redraw. draw
 * reads isAnimRunning and lightIndex to pick each dot's colour, and stopAnim resets both and drops
 * the timer. onDetachedFromWindow calls stopAnim, so the timer does not outlive the view.
 */
package net.talritor.bluetticloud.ui.device_fridge.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getThemeAttr

/**
 *@function 制冰页面进度view
 */
class FridgeIceMakingProgressView : View {

    /**
     * Created lazily in startAnim and set back to null in stopAnim, because a cancelled Timer
     * cannot schedule again.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null


    /**
     * Read by draw on the UI thread and by startAnim's guard; while false, every dot is drawn in
     * colorOff.
     */
    private var isAnimRunning = false   // 动画是否正在运行
    /**
     * Cycles 0, 1, 2, 0 while running; it is reset to 0 on stop, so each new run starts with the
     * first dot lit.
     */
    private var lightIndex = 0  // 当前点亮点索引

    @ColorInt
    private val colorOnBg = getThemeAttr(context, R.attr.fridge_color_ice_making_bg).data

    @ColorInt
    private val colorOnLight = getThemeAttr(context, R.attr.fridge_color_ice_making).data

    @ColorInt
    private val colorOff = getThemeAttr(context, R.attr.app_color_background_card_secondary).data

    private val itemRadius: Float =
        context.resources.getDimension(R.dimen.dp3)             // 小圆点半径
    private val itemMargin: Float =
        context.resources.getDimension(R.dimen.dp14)            // 小圆点间距
    /**
     * One Paint is shared by all dots; draw changes its colour before each circle.
     */
    private val mPaint: Paint by lazy {
        Paint().apply {
            color = colorOff
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
        }
    }

    /**
     * Filled once in the constructor and never changed, so onMeasure and the timer's wrap-around
     * both rely on its size of three.
     */
    val points = mutableListOf<PointF>()    // 所有小圆点圆心位置集合

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The first centre is offset by one radius so the dot touches the top-left edge, based on
        // the view's x and y at construction.
        points.add(PointF(x + itemRadius, y + itemRadius))
        // Adds two more centres, each itemMargin to the right of the previous one, giving three
        // dots in total.
        for (i in 0..1) {
            points.add(PointF(points[i].x + itemMargin, points[i].y))
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // While running, only the dot at lightIndex uses colorOnLight and the others use
        // colorOnBg.
        points.forEachIndexed { index, pointF ->
            mPaint.color = if (isAnimRunning) {
                if (index == lightIndex) colorOnLight else colorOnBg
            } else colorOff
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
        // Width is all diameters plus the gaps, for example radius 3 and margin 14 give 6*3 + 14*2
        // = 46. Height is one diameter.
        setMeasuredDimension(
            ((itemRadius * 2 * points.size) + (itemMargin * (points.size - 1))).toInt(),
            (itemRadius * 2).toInt()
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    /**
     * 开始动画
     */
    fun startAnim() {
        // Guards against scheduling a second task while one is already running.
        if (isAnimRunning)
            return
        if (timer == null)
            timer = Timer()
        if (timerTask == null)
            timerTask = object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, which is why postInvalidate is used instead of
                    // invalidate.
                    lightIndex += 1
                    if (lightIndex > points.size - 1) {
                        lightIndex = 0
                    }
                    postInvalidate()
                }
            }
        isAnimRunning = true
        // The first tick comes after 200 ms and the rest every 800 ms, so dot 0 stays lit for the
        // first 200 ms.
        timer?.schedule(timerTask, 200, 800)
    }

    /**
     * 停止动画
     */
    fun stopAnim() {
        lightIndex = 0
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        isAnimRunning = false
    }

}
