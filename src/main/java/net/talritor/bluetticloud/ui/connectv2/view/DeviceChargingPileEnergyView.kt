/*
 * Draws a straight energy line from the charging pile icon to the car icon and, while
 * chargingStatus is 3, animates a short lit segment along it. initPath joins the two icon centers
 * with a Path and wraps it in Keyframes. startAnim runs a looping 1.1 s linear ValueAnimator whose
 * updates pick a window of key points from those Keyframes. drawEnergyLines paints the background
 * line plus those points. The chargingStatus setter swaps the icons, drops the lit points when the
 * status is not 3, and calls startAnim. The base class's isStopped flag decides whether the
 * animator restarts after each run.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceChargingPileEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 充电桩动力线
 */
class DeviceChargingPileEnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
): DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {
    var binding: DeviceChargingPileEnergyViewBinding

    /**
     * Pile icon: 9 shows fault, 2, 3, 5 and 6 show on, anything else the themed off icon. The car
     * icon is on only for 3 and 6.
     */
    var chargingStatus: Int = 0 // 充电状态
        set(value) {
            binding.ivStatusChargingPile.setImageResource(
                if (value == 9) R.mipmap.charging_pile_ic_fault
                else if (value in arrayOf(2, 3, 5, 6)) R.mipmap.charging_pile_ic_on
                else getThemeAttr(context, R.attr.charging_pile_ic_off).resourceId
            )
            binding.ivStatusCar.setImageResource(
                if (value in arrayOf(3, 6)) R.mipmap.charging_pile_ic_car_on
                else getThemeAttr(context, R.attr.charging_pile_ic_car_off).resourceId
            )

            // Any status other than 3 cancels the segment animation and clears its points, so
            // drawEnergyLines paints only the background line.
            if (value != 3) {
                pile2CarAnimator?.cancel()
                pile2CarKeyPoints = null
            }

            // Redraw happens only on a real change, but startAnim runs on every assignment; its
            // isRunning check keeps repeated 3s from stacking animators.
            if (field != value) {
                field = value
                postInvalidate()
            }
            startAnim()
        }

    private lateinit var pathPile2Car: Path   // 充电桩转车 路径：x/y
    /**
     * Created only on the first initPath call and reused afterwards.
     */
    private var pile2CarKeyFrames: Keyframes? = null  // 充电桩转车
    private var pile2CarKeyPoints: FloatArray? = null  // 充电桩转车

    private var pile2CarAnimator: ValueAnimator? = null

    //---------------------------------------------------------------------------------------------
    init {
        binding = DeviceChargingPileEnergyViewBinding.inflate(LayoutInflater.from(context)).apply {
            addView(root)
        }
        setWillNotDraw(false)

        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint) // 关闭硬件加速

        isShowSoc = false
    }

    //---------------------------------------------------------------------------------------------
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    //---------------------------------------------------------------------------------------------
    override fun onClick(v: View?) {
    }

    //---------------------------------------------------------------------------------------------
    override fun initPath() {
        // Center of the icon in this view's coordinates, e.g. left 40 and width 60 give x = 40 +
        // 30 = 70.
        val pF = PointF(
            (binding.ivStatusChargingPile.left + binding.ivStatusChargingPile.width / 2).toFloat(),
            (binding.ivStatusChargingPile.top + binding.ivStatusChargingPile.height / 2).toFloat()
        )
        val pAC = PointF(
            (binding.ivStatusCar.left + binding.ivStatusCar.width / 2).toFloat(),
            (binding.ivStatusCar.top + binding.ivStatusCar.height / 2).toFloat()
        )

        // pF <--> pAC
        pathPile2Car = Path().apply {
            moveTo(pF.x, pF.y)
            lineTo(pAC.x, pAC.y)
        }
        if (pile2CarKeyFrames == null) pile2CarKeyFrames = Keyframes(pathPile2Car)
    }

    override fun drawEnergyLines(canvas: Canvas) {
        canvas.drawPath(pathPile2Car, bgLinePaint)
        // Lit points appear only in status 3 and only after the animator has produced at least one
        // frame of points.
        if (chargingStatus == 3) {
            lightLinePaint.color = colorLineLight
            pile2CarKeyPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }
    }

    override fun startAnim() {
        super.startAnim()
        isStopped = false
        if (chargingStatus == 3) {
            // A new animator is built when none exists or the previous one is not running, for
            // example after the setter cancelled it or detach nulled it.
            if (pile2CarAnimator == null || !pile2CarAnimator!!.isRunning) {
                pile2CarAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100).apply {
                    startAnim(this)
                }
            }
        }
    }

    /**
     * Each update maps linear progress 0..1 through getLineProgressRange with 0.07 and stores that
     * slice of key points. If that throws, the frame is skipped without invalidating.
     */
    private fun startAnim(animator: ValueAnimator?) {
        animator?.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            try {
                val range = getLineProgressRange(progress, 0.07f)
                pile2CarKeyPoints = pile2CarKeyFrames?.getRangeValue(range[0], range[1])
            } catch (_: Exception) {
                return@addUpdateListener
            }
            invalidate()
        }
        animator?.addListener(object : AnimatorListenerAdapter() {
            // Restarts the same animator to loop endlessly unless isStopped has been set.
            override fun onAnimationEnd(animation: Animator) {
                if (!isStopped) {
                    invalidate()
                    animator.start()
                }
            }
        })
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

    override fun stopAnim() {
        // isStopped is set before cancel() so the end callback triggered by cancelling does not
        // restart the loop.
        isStopped = true
        pile2CarAnimator?.cancel()
        super.stopAnim()
    }

    override fun onDetachedFromWindow() {
        stopAnim()

        // Dropping the animator makes the next startAnim build a fresh one after reattachment.
        pile2CarAnimator = null

        super.onDetachedFromWindow()
    }

    /**
     * Resets both icons to their themed off images, matching what the setter shows for status
     * values that are neither on nor fault.
     */
    override fun setDefaultStatus() {
        binding.ivStatusChargingPile.setImageResource(getThemeAttr(context, R.attr.charging_pile_ic_off).resourceId)
        binding.ivStatusCar.setImageResource(getThemeAttr(context, R.attr.charging_pile_ic_car_off).resourceId)
    }

}
