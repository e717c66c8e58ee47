/*
 * Draws four rounded L-shaped energy lines, one per corner, and moves a dot image along each lit
 * line. Each line runs from near the top or bottom edge to a middle band, then inward toward the
 * centre. onDraw derives the geometry from the view size, the paddings and a fixed circle size,
 * and colours each line from its stored status. It also records three anchor points per line on
 * the first draw. setLineStatus writes the statuses and redraws, and startAnimTimer runs startAnim
 * on the UI thread to move each lit corner's dot through those anchor points.
 */
package net.talritor.bluetticloud.ui.device.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.core.content.ContextCompat

import java.util.Timer
import java.util.TimerTask

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyLineViewBinding
import net.talritor.lib_base.base.ktxRunOnUi
import net.talritor.lib_base.utils.dp2px

/**
 * 设备能源线条，四方向
 */
class DeviceEnergyLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    /**
     * Integer codes held by the four status fields. Right top also accepts 2, which is drawn lit
     * like LIGHT but animated from the centre outward. Only the left bottom line draws UNAVAILABLE
     * as a dashed line; the other corners draw it gray.
     */
    enum class LineStatus(val value: Int) {
        GRAY(0),
        LIGHT(1),
        UNAVAILABLE(-1)
    }

    /**
     * 四方向内部控件
     */
    var binding: DeviceEnergyLineViewBinding = DeviceEnergyLineViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Non-null only while startAnimTimer's schedule is running. The first-leg update listeners
     * also read it, so clearing it keeps a still-running animation from showing its dot again.
     */
    var timer: Timer? = null

    /**
     * 线条半径
     */
    private val lineRadius: Int = dp2px(context, 6f)
    /**
     * Horizontal inset of the vertical segments. A value of 0 makes onDraw set it to half of
     * imgPv's width, and it is recomputed on each draw while it stays 0, for example before imgPv
     * is laid out.
     */
    var hPadding = 0f
    /**
     * Vertical inset of the outer line ends. A value of 0 makes onDraw set it to imgPv's full
     * height.
     */
    var vPadding = 0f

    private val linePaint: Paint = Paint()
    /**
     * Built on first access, which comes after construction, so colorUnAvailable declared below is
     * already set when it is copied in.
     */
    private val dashPaint: Paint by lazy {
        dashPaint()
    }
    private val lingPath: Path = Path()

    /**
     * colorLight and colorGray are read on every draw, so changes show after the next invalidate.
     * colorUnAvailable is copied into dashPaint only once, when that paint is built.
     */
    var colorLight = ContextCompat.getColor(context, R.color.colorPrimary)
    var colorGray = ContextCompat.getColor(context, R.color.textColorGray)
    var colorUnAvailable = Color.parseColor("#B2B2B2")

    /**
     * Raw status codes compared against LineStatus values; they change only through setLineStatus.
     */
    private var leftTopStatus = 0
    private var rightTopStatus = 0
    private var leftBottomStatus = 0
    private var rightBottomStatus = 0

    init {
        addView(binding.root)
        // A ViewGroup skips onDraw by default; this lets the lines be painted underneath the
        // inflated children.
        setWillNotDraw(false)

        linePaint.isAntiAlias = true
        linePaint.isDither = true
        // One paint is shared by the solid lines, and drawFourLine reassigns its colour before
        // each line.
        linePaint.color = colorLight
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = getDimen(R.dimen.dp1)

    }

    /**
     * Anchor points in path order: index 0 is the outer end, 1 the unrounded corner and 2 the
     * inner end. Each list is filled only while empty, so it keeps the coordinates of the first
     * draw that reached it.
     */
    var leftTopPoints = mutableListOf<PointF>()
    var rightTopPoints = mutableListOf<PointF>()
    var leftBottomPoints = mutableListOf<PointF>()
    var rightBottomPoints = mutableListOf<PointF>()

    val leftDownPath: Path by lazy {
        Path()
    }

    /**
     * Same stroke as linePaint but dashed, with 4 dp drawn then 3 dp skipped, starting with a dash
     * because the phase is 0.
     */
    private fun dashPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = colorUnAvailable
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getDimen(R.dimen.dp1)
        val intervals = floatArrayOf(getDimen(R.dimen.dp4), getDimen(R.dimen.dp3)) // 设置虚线的间隔和点的长度
        val phase = 0f // 与虚线间隔有关参数
        paint.pathEffect = DashPathEffect(intervals, phase)
        return paint
    }

    private fun linePaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.isDither = true
        paint.color = Color.parseColor("#FA8373")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getDimen(R.dimen.dp1)
        return paint
    }

    private fun backgroundPaint(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.TRANSPARENT
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 用透明背景绘制
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 0f, 0f, backgroundPaint())
        // Padding defaults come from imgPv, so the vertical lines sit under the middle of that
        // image and the outer ends sit one image height in from the edge.
        if (hPadding == 0f) {
            hPadding = binding.fourView.imgPv.width.toFloat() / 2
        }
        if (vPadding == 0f) {
            vPadding = binding.fourView.imgPv.height.toFloat()
        }
        val circleSize = getDimen(R.dimen.dp124)
        // With width 1000, hPadding 50 and circleSize 372, w = (1000 - 100 - 372) / 2 = 264. The
        // two horizontal runs on each side are w long and leave a gap of circleSize between them.
        val width = ((width -hPadding * 2 - circleSize) / 2).toInt() // 最外层矩形宽度
        // With height 800, vPadding 100 and circleSize 372, h = (800 - 200 - 62) / 2 = 269. The
        // top and bottom horizontal runs end up circleSize / 6 (62) apart.
        val height = ((height - vPadding * 2 - circleSize/6) / 2).toInt() // 最外层矩形高度
        drawFourLine(width, canvas, height, circleSize)

    }

    /**
     * Inside this method, width and height are the view's own size, while w and h are the run
     * lengths passed from onDraw. With the example numbers, the top runs lie at y = 369 and the
     * bottom runs at y = 431.
     */
    private fun drawFourLine(
        w: Int,
        canvas: Canvas,
        h: Int,
        circleSize: Float
    ) {


        // Nudge of 0.7 dp used in the curve control points. On the top left line it also shifts
        // the curve's end; the bottom left curve leaves it out.
        val dp2px = dp2px(context, 0.7f)

        /**
         * 线段处于上下的offset
         */
        val verticalOffset = h + vPadding

        // 画左上角矩形
        linePaint.color = when (leftTopStatus) {
            LineStatus.LIGHT.value -> colorLight
            else -> colorGray
        }

        // Goes down the left inset to lineRadius above the corner, bends into the horizontal with
        // a cubic curve, then runs right to hPadding + w (x = 314 in the example).
        val lt = Path()
        lt.moveTo(hPadding, vPadding) // top left
        lt.lineTo(hPadding, verticalOffset - lineRadius) // bottom left
        lt.cubicTo(
            hPadding, verticalOffset - lineRadius,
            hPadding - dp2px, verticalOffset,
            hPadding - dp2px + lineRadius, verticalOffset
        )
        lt.lineTo(hPadding + w, verticalOffset) // bottom right
        canvas.drawPath(lt, linePaint)
        if (leftTopPoints.isEmpty()) {
            leftTopPoints.add(PointF(hPadding, vPadding))
            leftTopPoints.add(PointF(hPadding, verticalOffset))
            leftTopPoints.add(PointF(hPadding + w, verticalOffset))
        }


        // 画右上角矩形
        linePaint.color = when (rightTopStatus) {
            LineStatus.LIGHT.value -> colorLight
            // Code 2 is coloured exactly like LIGHT; only startAnim treats it differently.
            2 -> colorLight
            else -> colorGray
        }

        val r = Path()
        r.moveTo(width - hPadding, vPadding) // top right
        r.lineTo(width - hPadding, verticalOffset - lineRadius) // bottom right
        r.cubicTo(
            width - hPadding, verticalOffset - lineRadius,
            width - hPadding + dp2px, verticalOffset,
            width - hPadding + dp2px - lineRadius, verticalOffset
        )
        // Ends at hPadding + w + circleSize, which equals width - hPadding - w (686 in the
        // example), so the right runs mirror the left ones.
        r.lineTo(hPadding + w + circleSize, verticalOffset) // bottom left
        canvas.drawPath(r, linePaint)
        if (rightTopPoints.isEmpty()) {
            rightTopPoints.add(PointF(width - hPadding, vPadding))
            rightTopPoints.add(PointF(width - hPadding, verticalOffset))
            rightTopPoints.add(PointF(hPadding + w + circleSize, verticalOffset))
        }

        // 画左下角矩形
        val verticalOffset2 = circleSize / 6 + h + vPadding
        // UNAVAILABLE only gets its own colour on this corner; any code other than -1, 0 and 1
        // falls back to gray.
        linePaint.color = when(leftBottomStatus){
            LineStatus.UNAVAILABLE.value -> colorUnAvailable
            LineStatus.GRAY.value -> colorGray
            LineStatus.LIGHT.value -> colorLight
            else -> colorGray
        }
        // Mirror of the top left line going upward, starting vPadding above the bottom edge and
        // turning at verticalOffset2.
        val lb = Path()
        lb.moveTo(hPadding, height - vPadding) // top left
        lb.lineTo(hPadding, verticalOffset2 + lineRadius) // bottom left
        lb.cubicTo(
            hPadding, verticalOffset2 + lineRadius,
            hPadding, verticalOffset2,
            hPadding + lineRadius, verticalOffset2
        )
        lb.lineTo(hPadding + w, verticalOffset2) // bottom right
        canvas.drawPath(lb, if (leftBottomStatus == LineStatus.UNAVAILABLE.value) dashPaint else linePaint)
        // No points are recorded while the line is UNAVAILABLE. startAnim checks this list for
        // emptiness before animating this corner.
        if(leftBottomStatus != LineStatus.UNAVAILABLE.value && leftBottomPoints.isEmpty()){
            leftBottomPoints.add(PointF(hPadding, height - vPadding))
            leftBottomPoints.add(PointF(hPadding, verticalOffset2))
            leftBottomPoints.add(PointF(hPadding + w, verticalOffset2))
        }


        // 画右下角矩形
        linePaint.color = when (rightBottomStatus) {
            LineStatus.LIGHT.value -> colorLight
            else -> colorGray
        }
        // Mirror of the bottom left line on the right side, ending at the same x as the top right
        // run.
        val rb = Path()
        rb.moveTo(width - hPadding, height - vPadding) // top right
        rb.lineTo(width - hPadding, verticalOffset2 + lineRadius) // bottom right
        rb.cubicTo(
            width - hPadding, verticalOffset2 + lineRadius,
            width - hPadding + dp2px, verticalOffset2,
            width - hPadding - lineRadius, verticalOffset2
        )
        rb.lineTo(hPadding + w + circleSize, verticalOffset2) // bottom left
        canvas.drawPath(rb, linePaint)
        if (rightBottomPoints.isEmpty()) {
            rightBottomPoints.add(PointF(width - hPadding, height - vPadding))
            rightBottomPoints.add(PointF(width - hPadding, verticalOffset2))
            rightBottomPoints.add(PointF(w + hPadding + circleSize, verticalOffset2))
        }
    }

    /**
     * Returns the dimension already converted to pixels for the current display density.
     */
    private fun getDimen(resId: Int): Float {
        return context.resources.getDimension(resId)
    }

    /**
     * 设置四个区域的状态
     */
    fun setLineStatus(
        leftTop: Int = 0,
        rightTop: Int = 0,
        leftBottom: Int = 0,
        rightBottom: Int = 0
    ) {
        // All four fields are reassigned and a redraw is requested only when at least one code
        // differs. postInvalidate can be called from any thread.
        if (leftTopStatus != leftTop || rightTopStatus != rightTop || leftBottomStatus != leftBottom || rightBottomStatus != rightBottom) {
            leftTopStatus = leftTop
            rightTopStatus = rightTop
            leftBottomStatus = leftBottom
            rightBottomStatus = rightBottom
            postInvalidate()
        }

        // 状态为0时，隐藏方向点
        with(binding) {
            // Dots are hidden for 0 even when nothing changed. Nonzero codes never show a dot
            // here; only startAnim's listener does that while the timer runs.
            if (leftTop == 0) pointLeftTop.visibility = GONE
            if (rightTop == 0) pointRightTop.visibility = GONE
            if (leftBottom == 0) pointLeftBottom.visibility = GONE
            if (rightBottom == 0) pointRightBottom.visibility = GONE
        }
    }


    /**
     * Each tick of the timer assigns a new animator, and the end of the first leg replaces it with
     * the second, so each field holds the latest leg.
     */
    private lateinit var mAnimatorLeftTop: ValueAnimator
    private lateinit var mAnimatorRightTop: ValueAnimator
    private lateinit var mAnimatorLeftBottom: ValueAnimator
    private lateinit var mAnimatorRightBottom: ValueAnimator

    /**
     * Reads indexes 0 to 2 of each lit corner's point list, which drawFourLine records on the first
     * draw; a tick before that draw does nothing. Top lines run 0→1 (1200 ms) then 1→2 (700 ms),
     * toward the centre; bottom lines run 2→1 (700 ms) then 1→0 (1200 ms), away from it.
     */
    internal fun startAnim() {
        if (leftTopPoints.isEmpty()) return

        //左上角
        if (leftTopStatus == LineStatus.LIGHT.value) {
            // The first leg runs from the outer end to the corner; a fresh evaluator is created
            // per animator because each evaluator reuses its result object.
            mAnimatorLeftTop = ValueAnimator.ofObject(
                PointEvaluator(),
                leftTopPoints[0],
                leftTopPoints[1]
            )
            mAnimatorLeftTop.duration = 1200
            mAnimatorLeftTop.addUpdateListener { animation ->
                val p = animation.animatedValue as PointF
                val point = binding.pointLeftTop
                // Subtracting half the dot's size centres the image on the path point rather than
                // placing its top-left corner there.
                point.x = p.x - point.width / 2
                point.y = p.y - point.height / 2
                // The dot is shown only while the timer is set and the status is not GRAY, so
                // after cancelAnimTimer a finishing leg leaves it hidden.
                if (point.visibility == GONE && timer != null && leftTopStatus != LineStatus.GRAY.value) point.visibility = VISIBLE
            }
            mAnimatorLeftTop.addListener(object : AnimatorListenerAdapter() {
                // The second leg is built when the first ends. 1200 + 700 ms is 1900 ms, which
                // fits inside the 2000 ms timer period.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    mAnimatorLeftTop = ValueAnimator.ofObject(
                        PointEvaluator(),
                        leftTopPoints[1],
                        leftTopPoints[2]
                    )
                    mAnimatorLeftTop.duration = 700
                    mAnimatorLeftTop.addUpdateListener { animation ->
                        val p = animation.animatedValue as PointF
                        val point = binding.pointLeftTop
                        point.x = p.x - point.width / 2
                        point.y = p.y - point.height / 2
                    }
                    mAnimatorLeftTop.start()
                }

            })
            mAnimatorLeftTop.setTarget(binding.pointLeftTop)
            // Each leg plays once; looping comes from the timer starting a new pair each period.
            mAnimatorLeftTop.repeatCount = 0
            mAnimatorLeftTop.repeatMode = ValueAnimator.RESTART
            mAnimatorLeftTop.start()
        }

        //右上角
        if (rightTopStatus == LineStatus.LIGHT.value || rightTopStatus == 2) {
            // Status 1 starts at the outer end (index 0) for 1200 ms. Status 2 starts at the inner
            // end (index 2) for 700 ms and later finishes at the outer end.
            mAnimatorRightTop = if (rightTopStatus == LineStatus.LIGHT.value) ValueAnimator.ofObject(
                PointEvaluator(),
                rightTopPoints[0],
                rightTopPoints[1]
            ) else ValueAnimator.ofObject(
                PointEvaluator(),
                rightTopPoints[2],
                rightTopPoints[1]
            )
            mAnimatorRightTop.duration = if (rightTopStatus == LineStatus.LIGHT.value) 1200 else 700
            mAnimatorRightTop.addUpdateListener { animation ->
                val p = animation.animatedValue as PointF
                val point = binding.pointRightTop
                point.x = p.x - point.width / 2
                point.y = p.y - point.height / 2
                if (point.visibility == GONE && timer != null && rightTopStatus != LineStatus.GRAY.value) point.visibility = VISIBLE
            }
            mAnimatorRightTop.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    // The status is read again here, so a change made during the first leg can
                    // change the direction of the second.
                    mAnimatorRightTop = if (rightTopStatus == 1) ValueAnimator.ofObject(
                        PointEvaluator(),
                        rightTopPoints[1],
                        rightTopPoints[2]
                    ) else ValueAnimator.ofObject(
                        PointEvaluator(),
                        rightTopPoints[1],
                        rightTopPoints[0]
                    )
                    mAnimatorRightTop.duration = if (rightTopStatus == 1) 700 else 1200
                    mAnimatorRightTop.addUpdateListener { animation ->
                        val p = animation.animatedValue as PointF
                        val point = binding.pointRightTop
                        point.x = p.x - point.width / 2
                        point.y = p.y - point.height / 2
                    }
                    mAnimatorRightTop.start()
                }
            })
            mAnimatorRightTop.setTarget(binding.pointRightTop)
            mAnimatorRightTop.repeatCount = 0
            mAnimatorRightTop.repeatMode = ValueAnimator.RESTART
            mAnimatorRightTop.start()
        }

        //左下角
        if (leftBottomStatus == LineStatus.LIGHT.value && leftBottomPoints.isNotEmpty()) {
            // This corner starts at the inner end (index 2) and runs outward, first to the corner
            // in 700 ms, then to the outer end in 1200 ms.
            mAnimatorLeftBottom = ValueAnimator.ofObject(
                PointEvaluator(),
                leftBottomPoints[2],
                leftBottomPoints[1]
            )
            mAnimatorLeftBottom.duration = 700
            mAnimatorLeftBottom.addUpdateListener { animation ->
                val p = animation.animatedValue as PointF
                val point = binding.pointLeftBottom
                point.x = p.x - point.width / 2
                point.y = p.y - point.height / 2
                if (point.visibility == GONE && timer != null && leftBottomStatus != LineStatus.GRAY.value) point.visibility = VISIBLE

            }

            mAnimatorLeftBottom.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    mAnimatorLeftBottom = ValueAnimator.ofObject(
                        PointEvaluator(),
                        leftBottomPoints[1],
                        leftBottomPoints[0]
                    )
                    mAnimatorLeftBottom.duration = 1200
                    mAnimatorLeftBottom.addUpdateListener { animation ->
                        val p = animation.animatedValue as PointF
                        val point = binding.pointLeftBottom
                        point.x = p.x - point.width / 2
                        point.y = p.y - point.height / 2
                    }
                    mAnimatorLeftBottom.start()
                }
            })
            mAnimatorLeftBottom.setTarget(binding.pointLeftBottom)
            mAnimatorLeftBottom.repeatCount = 0
            mAnimatorLeftBottom.repeatMode = ValueAnimator.RESTART
            mAnimatorLeftBottom.start()
        }

        //右下角
        if (rightBottomStatus == LineStatus.LIGHT.value) {
            // Same outward order and timing as the bottom left dot.
            mAnimatorRightBottom = ValueAnimator.ofObject(
                PointEvaluator(),
                rightBottomPoints[2],
                rightBottomPoints[1]
            )
            mAnimatorRightBottom.duration = 700
            mAnimatorRightBottom.addUpdateListener { animation ->
                val p = animation.animatedValue as PointF
                val point = binding.pointRightBottom
                point.x = p.x - point.width / 2
                point.y = p.y - point.height / 2
                if (point.visibility == GONE && timer != null && rightBottomStatus != LineStatus.GRAY.value) point.visibility = VISIBLE
            }

            mAnimatorRightBottom.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    mAnimatorRightBottom = ValueAnimator.ofObject(
                        PointEvaluator(),
                        rightBottomPoints[1],
                        rightBottomPoints[0]
                    )
                    mAnimatorRightBottom.duration = 1200
                    mAnimatorRightBottom.addUpdateListener { animation ->
                        val p = animation.animatedValue as PointF
                        val point = binding.pointRightBottom
                        point.x = p.x - point.width / 2
                        point.y = p.y - point.height / 2
                    }
                    mAnimatorRightBottom.start()
                }
            })
            mAnimatorRightBottom.setTarget(binding.pointRightBottom)
            mAnimatorRightBottom.repeatCount = 0
            mAnimatorRightBottom.repeatMode = ValueAnimator.RESTART
            mAnimatorRightBottom.start()
        }


    }

    /**
     * Straight-line interpolation between two points. For example, fraction 0.25 from (0, 0) to
     * (100, 40) gives (25, 10).
     */
    class PointEvaluator : TypeEvaluator<PointF> {
        private val mPoint = PointF()

        override fun evaluate(fraction: Float, startValue: PointF, endValue: PointF): PointF {
            val x = startValue.x + fraction * (endValue.x - startValue.x)
            val y = startValue.y + fraction * (endValue.y - startValue.y)
            // The same PointF is returned on every call, so a caller must copy it before keeping
            // it past the update.
            mPoint.x = x
            mPoint.y = y
            return mPoint
        }
    }

    /**
     * Stops the timer so no further startAnim runs are posted; dot visibility is left as it is.
     */
    override fun onDetachedFromWindow() {
        // 取消定时器
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDetachedFromWindow()
    }

    //开始能源流动动画
    fun startAnimTimer() {
        // Calls while a timer exists are ignored, so repeated calls do not stack schedules.
        if (timer != null) {
            return
        }
        timer = Timer()
        // First run after 500 ms, then every 2000 ms, on the Timer's own background thread.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ktxRunOnUi { //动画需在UI线程启动
                    startAnim()
                }
            }
        }, 500, 2000)
    }


    //取消能源流动动画
    fun cancelAnimTimer() {
        // Dots are hidden before the timer is cleared. Because timer becomes null, the first-leg
        // listeners will not show them again.
        with(binding) {
            pointLeftTop.visibility = GONE
            pointRightTop.visibility = GONE
            pointLeftBottom.visibility = GONE
            pointRightBottom.visibility = GONE
        }
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    /**
     * imgPv's size also supplies the default hPadding and vPadding used when the lines are drawn.
     */
    fun getPvView(): ImageView = binding.fourView.imgPv
    fun getGridView(): ImageView = binding.fourView.imgGrid
    fun getAcView(): ImageView = binding.fourView.imgAc
}
