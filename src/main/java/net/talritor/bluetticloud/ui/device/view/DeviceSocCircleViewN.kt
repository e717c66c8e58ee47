/*
 * Draws a charge-level gauge: a thin circle outline centred in the view, a small filled dot placed
 * on that circle at an angle proportional to socValue, and the percentage text inside the circle.
 * Colours are read from theme attributes and sizes from dimension resources in init, and the
 * paints are built lazily on first use. Assigning socValue schedules a redraw through
 * postInvalidate, while socStatus only switches the colours to gray when OFFLINE and has no setter
 * of its own, so a change to it appears on the next redraw. Every position is derived from the
 * current width and height, so drawing relies on the view already being laid out.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceStatus
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSocCircleViewN @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            //防抖动
            isDither = true
            color = colorLight
            style = Paint.Style.STROKE
            strokeWidth = getDimen(R.dimen.dp1)
        }
    }

    private val ballPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            //防抖动
            isDither = true
            color = colorLight
            style = Paint.Style.FILL
            strokeWidth = getDimen(R.dimen.dp1)
        }
    }

    private val textPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = textColor
            typeface = Typeface.DEFAULT_BOLD
            textSize = getDimen(R.dimen.sp26)
        }
    }

    /**
     * 参数设置
     */
    var colorLight: Int
    var colorGray: Int
    var textColor: Int
    var radiusCircle: Float
    var radiusBall: Float

    /**
     * 连接状态
     */
    var socStatus: DeviceStatus = DeviceStatus.OFFLINE
    var socValue: Int = 0
        set(value) {
            field = value
            this.postInvalidate()
        }
    var isBilateral: Boolean = true


    init {
        colorLight = getThemeAttr(context, R.attr.app_color_primary).data
        colorGray = getThemeAttr(context, R.attr.app_textColor_secondary_60).data
        textColor = getThemeAttr(context, R.attr.app_textColor_primary).data
        radiusCircle = getDimen(R.dimen.dp50)
        radiusBall = getDimen(R.dimen.dp4)
    }


    override fun onDraw(canvas: Canvas) {
        // The centre is recomputed on every draw, so the gauge stays centred after a resize.
        val pointX = width / 2f
        val pointY = height / 2.0f

        //画背景圆
        circlePaint.color = if (socStatus == DeviceStatus.OFFLINE) colorGray else colorLight
        canvas.drawCircle(pointX, pointY, radiusCircle, circlePaint)

        //按电量百分比在圆上画小球
        val angleStart = 270.times(socValue / 100.0) + 135
        ballPaint.color = if (socStatus == DeviceStatus.OFFLINE) colorGray else colorLight
        canvas.drawCircle(
            getPoint(angleStart).x.toFloat(),
            getPoint(angleStart).y.toFloat(),
            radiusBall,
            ballPaint
        )


        //圆的文字
        drawText(canvas, pointX, pointY)

        super.onDraw(canvas)
    }

    private fun drawText(canvas: Canvas, pointX: Float, pointY: Float) {
        //根据百分比文字宽度，算出文字水平居中的偏移
        val text = "${socValue}%"
        // This offset centres the text inside the circle's width: the x used below works out to
        // pointX minus half the text width. For example, with a radius of 150 px and text 100 px
        // wide, the offset is 100 and the text starts 50 px left of centre.
        val textWidth = (radiusCircle.times(2) - textPaint.measureText(text)) / 2
        val metricsHeight = getFontHeight(textPaint)
        canvas.drawText(
            "${socValue}%",
            pointX - radiusCircle + textWidth,
            pointY + metricsHeight / 4f,
            textPaint
        )
    }

    /**
     * 画双向箭头线
     */
    private fun drawBilateralLine(canvas: Canvas) {
        val paint = Paint()
        paint.apply {
            isAntiAlias = true
            color = Color.parseColor("#B3B9C7")
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = 10f
        }


        var point = getPoint(180.toDouble())
        paint.style = Paint.Style.FILL
        val pathLeftTop = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
            lineTo(point.x - 20f, point.y - 20f)
            lineTo(point.x + 20f, point.y - 20f)
            close()
        }
        canvas.drawPath(pathLeftTop, paint)


        point = getPoint(188.toDouble())
        paint.style = Paint.Style.STROKE
        val pathLeftLine = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
        }

        // The whole growing path is redrawn on each step with a stroke that shrinks by 0.3 from 10
        // until it is no longer above 4, about 20 steps. The early segments keep their thicker
        // strokes underneath, so the line tapers along its length.
        for (index in 188 until 249) {
            point = getPoint(index.toDouble())
            pathLeftLine.lineTo(point.x.toFloat(), point.y.toFloat())
            if (paint.strokeWidth > 4) {
                paint.strokeWidth = (paint.strokeWidth - 0.3).toFloat()
            }

            canvas.drawPath(pathLeftLine, paint)
        }

        point = getPoint(250.toDouble())
        paint.style = Paint.Style.FILL
        val pathLeftBottom = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
            lineTo(point.x - 20f, point.y - 4f)
            lineTo(point.x - 10f, point.y + 20f)
            close()
        }
        canvas.drawPath(pathLeftBottom, paint)

        point = getPoint(60.toDouble())
        paint.style = Paint.Style.FILL
        val pathRightTop = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
            lineTo(point.x - 20f, point.y - 4f)
            lineTo(point.x - 10f, point.y - 20f)
            close()
        }
        canvas.drawPath(pathRightTop, paint)




        point = getPoint(60.toDouble())
        paint.style = Paint.Style.STROKE
        val pathRightTop2 = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
        }
        for (index in 1 until 70) {
            point = getPoint(index.toDouble())
            pathLeftLine.lineTo(point.x.toFloat(), point.y.toFloat())
            Log.e("TAG", "drawBilateralLine: paint.strokeWidth== " + paint.strokeWidth)
            if (paint.strokeWidth > 4f) {
                paint.strokeWidth = (paint.strokeWidth - 0.2).toFloat()
            }
            canvas.drawPath(pathRightTop2, paint)
        }


        point = getPoint(350.toDouble())
        paint.style = Paint.Style.FILL
        val pathRightBottom = Path().apply {
            moveTo(point.x.toFloat(), point.y.toFloat())
            lineTo(point.x - 20f, point.y + 20f)
            lineTo(point.x + 20f, point.y + 20f)
            close()
        }

        canvas.drawPath(pathRightBottom, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    //获取大圆上指定角度的点
    private fun getPoint(angle: Double): Point {
        // Integer division and the int Point truncate the coordinates, so positions can be off by
        // up to a pixel.
        val circleCenter =
            Point(width / 2, height / 2)
        return Point(
            (circleCenter.x + radiusCircle * Math.cos(Math.toRadians(angle))).toInt(), (circleCenter.y
                    + radiusCircle * Math.sin(Math.toRadians(angle))).toInt()
        )
    }

    // 获取资源尺寸
    private fun getDimen(resId: Int): Float {
        // getDimension returns the resource size already converted to pixels for the screen
        // density.
        return context.resources.getDimension(resId)
    }

    //    根据Paint对象获得字体高度(用于计算Y轴方向位置 基线的数值)
    private fun getFontHeight(paint: Paint): Int {
        val fm = paint.fontMetrics
        // top is negative because it lies above the baseline, so descent minus top is the full
        // height from top to descent. It is rounded up to whole pixels.
        return Math.ceil((fm.descent - fm.top).toDouble()).toInt()
    }

}
