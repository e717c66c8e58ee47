/*
 * Draws eight small dots evenly spaced on a circle around the view's centre and highlights one of
 * them at a time. A repeating ValueAnimator steps the highlighted index from 0 to 7 over one
 * second and redraws on each update. The animation starts when the view is attached to a window
 * and is cancelled when it is detached or when stopAnimator is called.
 */
package net.talritor.bluetticloud.ui.device.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import net.talritor.bluetticloud.R
import kotlin.math.cos
import kotlin.math.sin

class SmallCircleLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Also sets the angular step used in onDraw: 360 / 8 = 45 degrees between dots.
     */
    private val circleCount = 8 // 设置圆的数量
    private val circleRadius = 8f // 设置圆的半径
    /**
     * The dot centres sit 40 px from the view centre, plus the 8 px dot radius, so the drawing
     * reaches 48 px from the centre in each direction.
     */
    private val bigCircleRadius = 40f // 大圆的半径

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val normalColor = ContextCompat.getColor(context, R.color.colorPrimary)  // 普通颜色
    private val lightColor = Color.parseColor("#0DC7F0") // 高亮颜色

    private var currentHighlightIndex = 0  // 当前高亮的小球索引

    private val animator: ValueAnimator

    init {
        // 初始化动画
        animator = ValueAnimator.ofInt(0, circleCount - 1).apply {
            duration = 1000  // 设置动画总时长
            repeatCount = ValueAnimator.INFINITE  // 设置重复无限次
            addUpdateListener {
                // The animated value spans 0 to circleCount - 1, so it always matches one of the
                // indices drawn in onDraw.
                currentHighlightIndex = it.animatedValue as Int  // 更新当前高亮的小球索引
                invalidate()  // 刷新界面
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 获取 View 的中心点
        val centerX = width / 2f
        val centerY = height / 2f

        // 绘制 8 个小圆圈
        for (i in 0 until circleCount) {
            // 计算当前小球的位置
            val angle = 2 * Math.PI * i / circleCount
            val x = centerX + bigCircleRadius * cos(angle).toFloat()
            val y = centerY + bigCircleRadius * sin(angle).toFloat()

            // 设置颜色
            paint.color = if (i == currentHighlightIndex) lightColor else normalColor

            // 绘制小圆圈
            canvas.drawCircle(x, y, circleRadius, paint)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()  // 启动动画
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()  // 取消动画
    }

    /**
     * Cancelling leaves the last highlighted dot in place. The animation starts again the next
     * time the view is attached to a window.
     */
    fun stopAnimator() {
        animator.cancel()
    }
}
