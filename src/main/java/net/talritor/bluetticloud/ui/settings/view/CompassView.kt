/*
 * Draws a compass dial: a filled circle, evenly spaced tick marks, N/S/W/E letters, an arrow
 * bitmap turned to the current angle, the angle as text above the dial, and a cross at the centre.
 * The radius is a quarter of the view's smaller side, and onDraw passes the same centre and radius
 * to every draw helper. The arrow bitmap is loaded and scaled in onSizeChanged, recycled on
 * detach, and reloaded on reattach. setDivisionCount and setArrowAngle only store a value and call
 * invalidate.
 */
package net.talritor.bluetticloud.ui.settings.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import kotlin.math.cos
import kotlin.math.sin

import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.sp2px

class CompassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Number of tick marks; 16 gives a step of 360 / 16 = 22.5 degrees.
     */
    private var divisionCount = 16
    /**
     * Degrees, clockwise on screen, where 0 puts the arrow straight up; stored as given, so the
     * label shows the raw float, e.g. "45.0".
     */
    private var arrowAngle = 0f

    /**
     * Null until onSizeChanged decodes the resource and after detach; drawArrow draws nothing
     * while it is null.
     */
    private var arrowBitmap: Bitmap? = null

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@CompassView.context.getThemeAttr(R.attr.app_color_background_card_third).data
        style = Paint.Style.FILL
    }

    private val scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(this@CompassView.context, R.color.app_color_expired)
        style = Paint.Style.STROKE
        // The stroke width also sets the arrow size: 4 * 10 = 40 px for the bitmap's longer side.
        strokeWidth = 4f
    }

    private val crossPaint = Paint().apply {
        color =
            this@CompassView.context.getThemeAttr(R.attr.app_textColor_block_title).data
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }


    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color =
            this@CompassView.context.getThemeAttr(R.attr.app_textColor_secondary).data
        textSize = context.sp2px(12f)
        textAlign = Paint.Align.CENTER
    }

    private val angleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@CompassView.context.getThemeAttr(R.attr.app_textColor_title).data
        textSize = context.sp2px(24f)
        textAlign = Paint.Align.CENTER
    }

    private val unitTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color =
            this@CompassView.context.getThemeAttr(R.attr.app_textColor_secondary).data
        textSize = context.sp2px(14f)
        textAlign = Paint.Align.CENTER
    }


    /**
     * A new bitmap is decoded on every size change, although its scaled size does not depend on
     * the view size. If decoding returns null, arrowBitmap becomes null and no arrow is drawn.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 加载和缩放图像
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_triangle_guide)

        arrowBitmap = bitmap?.let {
            // 箭头缩放的建议宽度
            val suggestedWidth: Int = scalePaint.strokeWidth.times(10).toInt()

            val bitmapWidth = it.width.toFloat()
            val bitmapHeight = it.height.toFloat()

            // Scales the longer side to 40 px and keeps the aspect ratio: 80x60 becomes 40x30, and
            // 30x60 becomes 20x40.
            if (bitmapWidth > bitmapHeight) {
                val scaleFactor: Float = suggestedWidth / bitmapWidth
                val scaledHeight: Int = (bitmapHeight * scaleFactor).toInt()
                Bitmap.createScaledBitmap(it, suggestedWidth, scaledHeight, true)
            } else {
                val scaleFactor: Float = suggestedWidth / bitmapHeight
                val scaledWidth: Int = (bitmapWidth * scaleFactor).toInt()
                Bitmap.createScaledBitmap(it, scaledWidth, suggestedWidth, true)
            }
        }
    }


    /**
     * resolveSize lets an exact parent size win and caps the wanted size at an at-most limit. The
     * wanted width is only the minimum width plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val desiredHeight = calculateDesiredHeight()

        val width = resolveSize(desiredWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(desiredHeight + paddingTop + paddingBottom, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * Uses the current width and height, which are 0 before the first layout. In that case the
     * result is only twice the height of the two text sizes.
     */
    private fun calculateDesiredHeight(): Int {
        val margin = textPaint.textSize + angleTextPaint.textSize
        val radius = (width.coerceAtMost(height) / 4f)
        val circleHeight = radius * 2
        return (circleHeight + margin * 2).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom

        val centerX = paddingLeft + availableWidth / 2f
        // Ignores paddingTop. The centre is moved down by the angle text size minus 10 px so the
        // label above the dial has room.
        val centerY = availableHeight / 2f + angleTextPaint.textSize - 10
        // Uses the full view size, not the size inside the padding.
        val radius = width.coerceAtMost(height) / 4f

        // 绘制背景圆形
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        // 绘制刻度
        drawScales(canvas, centerX, centerY, radius)
        // 绘制正南正北标识
        drawNSWE(canvas, centerX, centerY, radius)
        // 绘制箭头
        drawArrow(canvas, centerX, centerY, radius)
        // 绘制中心角度数值
        drawAngleText(canvas, centerX, centerY, radius)
        // 绘制十字线
        drawCross(canvas, centerX, centerY, radius)

    }

    /**
     * Passing the current size as both new and old size just rebuilds the arrow that
     * onDetachedFromWindow released.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view reattached at its old size gets no onSizeChanged, so the arrow is loaded here.
        if (arrowBitmap == null && width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting the field to null after recycle keeps drawArrow away from the freed bitmap and
        // lets onAttachedToWindow load it again.
        arrowBitmap?.recycle()
        arrowBitmap = null
    }


    /**
     * Angle 0 is the +x direction (3 o'clock), and angles grow clockwise because canvas y points
     * down. Each tick runs inward 20 px from the rim.
     */
    private fun drawScales(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        val angleStep = 360f / divisionCount

        for (i in 0 until divisionCount) {
            val startRadius = radius - 20
            val angle = i * angleStep

            val startX = centerX + startRadius * cos(Math.toRadians(angle.toDouble())).toFloat()
            val startY = centerY + startRadius * sin(Math.toRadians(angle.toDouble())).toFloat()

            val endX = centerX + radius * cos(Math.toRadians(angle.toDouble())).toFloat()
            val endY = centerY + radius * sin(Math.toRadians(angle.toDouble())).toFloat()

            canvas.drawLine(startX, startY, endX, endY, scalePaint)
        }
    }

    /**
     * Each arm reaches half the radius from the centre, so each line is one radius long.
     */
    private fun drawCross(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        canvas.drawLine(centerX, centerY - radius / 2, centerX, centerY + radius / 2, crossPaint)
        canvas.drawLine(centerX - radius / 2, centerY, centerX + radius / 2, centerY, crossPaint)
    }

    /**
     * The y values are text baselines. N sits margin above the rim. S needs an extra 30 px so the
     * glyph clears the rim. W and E move outward by half their width because the text is
     * centre-aligned, and down by half the text size to sit near the centre line.
     */
    private fun drawNSWE(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        val margin = context.dp2px(5f)

        canvas.drawText("N", centerX, centerY - radius - margin, textPaint)
        canvas.drawText("S", centerX, centerY + radius + margin + 30, textPaint) // 稍微下移

        canvas.drawText(
            "W",
            centerX - radius - margin - textPaint.measureText("W") / 2,
            centerY + (textPaint.textSize / 2),
            textPaint
        ) // 稍微下移
        canvas.drawText(
            "E",
            centerX + radius + margin + textPaint.measureText("E") / 2,
            centerY + (textPaint.textSize / 2),
            textPaint
        ) // 稍微下移
    }

    private fun drawArrow(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        arrowBitmap?.let {
            val arrowMatrix = Matrix()
            // Subtracting 90 makes 0 point up: cos(-90) = 0 and sin(-90) = -1, which gives a point
            // above the centre.
            val adjustedAngle = arrowAngle - 90f // 调整角度
            val arrowPoint =
                calculatePointOnCircle(centerX, centerY, radius - it.height, adjustedAngle)

            // Puts the bitmap's bottom-centre on a point bitmap-height inside the rim, so at angle
            // 0 its top edge touches the rim.
            arrowMatrix.postTranslate(
                arrowPoint.x - (it.width / 2f),
                arrowPoint.y - it.height
            )
            // The rotation comes after the translation and turns around that same point. At 90
            // degrees the point is (cx + r - h, cy) and the bitmap points right, still reaching
            // the rim.
            arrowMatrix.postRotate(arrowAngle, arrowPoint.x, arrowPoint.y)

            // 绘制位图
            canvas.drawBitmap(it, arrowMatrix, null)
        }
    }

    private fun drawAngleText(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        val labelX = centerX
        val margin = textPaint.textSize + angleTextPaint.textSize
        // The label baseline sits both text sizes above the top of the circle.
        val labelY = centerY - radius - margin
        val angleString = arrowAngle.toString()

        val angleTextWidth = angleTextPaint.measureText(angleString)
        val unitTextWidth = unitTextPaint.measureText("°")

        // The number is moved left by half the degree sign's width, and the sign is placed 10 px
        // past the number's right edge, so the pair sits roughly centred on labelX.
        val unitX = labelX + (angleTextWidth / 2) + 10
        val angleX = labelX - (unitTextWidth / 2)

        // 绘制数字
        canvas.drawText(angleString, angleX, labelY, angleTextPaint)

        // 绘制单位
        canvas.drawText("°", unitX, labelY, unitTextPaint)
    }

    /**
     * Angle is in degrees: 0 is +x and values grow clockwise on screen. drawArrow uses it with an
     * angle already shifted by -90.
     */
    private fun calculatePointOnCircle(
        centerX: Float,
        centerY: Float,
        radius: Float,
        angle: Float
    ): PointF {
        val radian = Math.toRadians(angle.toDouble())
        val x = centerX + radius * cos(radian).toFloat()
        val y = centerY + radius * sin(radian).toFloat()
        return PointF(x, y)
    }

    fun setDivisionCount(count: Int) {
        // Zero or negative counts are ignored, which keeps the tick step finite.
        if (count > 0) {
            this.divisionCount = count
            invalidate()
        }
    }

    fun setArrowAngle(angle: Float) {
        // The angle is not wrapped: 450 draws like 90, but the label reads "450.0".
        this.arrowAngle = angle
        invalidate()
    }

}
