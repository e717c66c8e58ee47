/*
 * Draws a stroked circle with a glow: grey when powerStatus is anything but 1, and the light
 * colour with a pulsing alpha when it is 1. The powerStatus setter starts or cancels an endless
 * one-second animator whose direction flips on each repeat. That animator's update callbacks write
 * the private alpha field that draw reads.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.doOnRepeat
import kotlin.math.min
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_base.utils.getThemeAttr

/**
 * @Description : 插座状态圆圈
 */
class SmartPlugStatusView : View {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val colorGray = getThemeAttr(
        context,
        R.attr.device_color_energy_line_gray_2
    ).data
    private val colorGray00 =
        getThemeAttr(context, R.attr.device_color_energy_line_gray_alpha00).data

    private val colorLight =
        getThemeAttr(context, R.attr.smart_plug_color_light).data
    private val colorLight00 =
        getThemeAttr(context, R.attr.smart_plug_color_light_00).data

    private val mPaint: Paint by lazy {
        Paint().apply {
            color = colorLight
            isAntiAlias = true
            isDither = true
            strokeWidth =
                context.resources.getDimension(R.dimen.common_progress_bar_height)
            style = Paint.Style.STROKE
        }
    }

    // 阴影大小
    private val shadowSize = 20.getDp()

    var powerStatus = 0
        set(value) {
            field = value
            // The animator starts only on a change to 1 while idle and stops only on 0; other
            // values leave it as it is but still draw grey.
            if (!isAnimRunning() && value == 1) {
                alpha = 255
                startAnim()
            } else if (value == 0 && isAnimRunning()) {
                alpha = 255
                stopAnim()
            }
            postInvalidate()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The radius is inset by the stroke width and the shadow size so that the ring and its
        // glow fit inside the shorter side.
        val radius = (min(width, height) / 2f) - mPaint.strokeWidth - shadowSize
        mPaint.color = if (powerStatus == 1) colorLight else colorGray
        mPaint.alpha = if (powerStatus == 1) alpha else 255
        mPaint.setShadowLayer(shadowSize, 0f, 0f, if (powerStatus == 1) colorLight else colorGray)
        canvas.drawCircle(width / 2f, height / 2f, radius, mPaint)
    }

    /**
     * An Int paint alpha from 0 to 255, separate from View's float alpha; while pulsing it stays
     * between 128 and 255.
     */
    private var alpha = 255
    /**
     * Starting false means the first cycle fades down from full opacity.
     */
    private var isIncreasing = false

    private var animator: ValueAnimator? = null

    /**
     * The animator repeats forever, so it is cancelled when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnim()
    }

    private fun isAnimRunning(): Boolean {
        return animator != null && animator!!.isRunning
    }

    fun startAnim() {
        if (isAnimRunning()) {
            return
        }
        // 透明度动画
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { anim ->
                val alphaFraction = anim.animatedValue as Float
                alpha = if (isIncreasing) {
                    (255 * alphaFraction).toInt()
                } else {
                    (255 * (1 - alphaFraction)).toInt()
                }
                // The floor flattens each fade: going down, alpha is 191 at fraction 0.25, but
                // from fraction 0.5 on it is held at 128.
                if (alpha < 128) alpha = 128
                invalidate()
            }
            // 在动画结束时切换动画方向
            doOnRepeat {
                isIncreasing = !isIncreasing
            }
        }
        animator?.start()
    }

    fun stopAnim() {
        // After cancel, isRunning is false, so the next startAnim builds a new animator;
        // isIncreasing keeps its last value.
        animator?.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
