/*
 * Draws a DC hub energy diagram with two straight segments, one from the input icon to the battery
 * centre and one from the battery centre to the output icon, each with a moving highlight.
 * updateView sets the power texts, the SOC and the icons, and passes the line flags to
 * setLineStatus, which stores them and calls startAnim. startAnim builds a looping 0-to-1 animator
 * for each line whose flag is 1. On each animator tick, Keyframes turn the value into highlight
 * points, which drawEnergyLines paints. initPath must run before drawEnergyLines, because both
 * paths are lateinit.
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
import net.talritor.bluetticloud.databinding.DeviceDcHubEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.lib_base.utils.getThemeAttr

class DeviceDCHubEnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Each segment has its own animator, highlight points and keyframes; null points mean that
     * segment draws no highlight.
     */
    private var mInput2BatteryAnimator: ValueAnimator? = null
    private var mInput2BatteryLightPoints: FloatArray? = null
    private var mInput2BatteryKeyFrames: Keyframes? = null
    private var mBattery2OutputAnimator: ValueAnimator? = null
    private var mBattery2OutputPoints: FloatArray? = null
    private var mBattery2OutputKeyFrames: Keyframes? = null

    private lateinit var pathInput2Battery: Path
    private lateinit var pathBattery2Output: Path
    var binding: DeviceDcHubEnergyViewBinding
    /**
     * Starts with default flags; setLineStatus compares against this to decide whether to redraw.
     */
    private var lineStatus: DeviceEnergyLineBean = DeviceEnergyLineBean()


    init {
        // Inflated without a parent and then added as a child, so this view hosts the layout.
        binding = DeviceDcHubEnergyViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Without this, a view group skips its own drawing and the energy lines would not appear.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
        isShowSoc = true

        binding.llSoc.setOnClickListener(this)
        binding.iconInput.setOnClickListener(this)
        binding.iconOutput.setOnClickListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is always dp150, whatever the spec allows. Width is taken from the width measured
        // above.
        val dp150 = getDimen(R.dimen.dp150)
        setMeasuredDimension(
            measuredWidth,
            dp150.toInt()
        )
    }

    override fun initPath() {
        // Uses iconInput's own left and top directly, while the end point below adds llOutput's x
        // and y because iconOutput sits inside llOutput; for example, llOutput.x 200,
        // iconOutput.left 10 and width 40 give x 230.
        val startPoint = PointF(
            binding.iconInput.left.toFloat() + binding.iconInput.width / 2,
            binding.iconInput.top.toFloat() + binding.iconInput.height / 2
        )

        val endPoint = PointF(
            binding.llOutput.x + binding.iconOutput.left + binding.iconOutput.width / 2,
            binding.llOutput.y + binding.iconOutput.top + binding.iconOutput.height / 2
        )
        // The battery point is centred across the view's width and sits at the vertical middle of
        // llSoc.
        batteryCenter.set(width / 2f, binding.llSoc.y + binding.llSoc.height / 2)

        pathInput2Battery = Path().apply {
            moveTo(startPoint.x, startPoint.y)
            lineTo(batteryCenter.x, batteryCenter.y)
        }
        // Keyframes are built only on the first call, while it is still null.
        if (mInput2BatteryKeyFrames == null) {
            mInput2BatteryKeyFrames = Keyframes(pathInput2Battery)
        }
        pathBattery2Output = Path().apply {
            moveTo(batteryCenter.x, batteryCenter.y)
            lineTo(endPoint.x, endPoint.y)
        }
        if (mBattery2OutputKeyFrames == null) {
            mBattery2OutputKeyFrames = Keyframes(pathBattery2Output)
        }
    }


    /**
     * Both grey base lines are always drawn; a highlight is added only when its flag is 1 and the
     * animator has produced points.
     */
    override fun drawEnergyLines(canvas: Canvas) {
        canvas.drawPath(pathInput2Battery, bgLinePaint)
        if (lineStatus.gridToBattery == 1) {
            lightLinePaint.color = colorLineLight
            mInput2BatteryLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        canvas.drawPath(pathBattery2Output, bgLinePaint)
        if (lineStatus.dcLoad == 1) {
            lightLinePaint.color = colorLineLight
            mBattery2OutputPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }
    }

    /**
     * Points are cleared for lines switched off, a redraw happens only when a flag changes, and
     * startAnim is called every time.
     */
    fun setLineStatus(newLineStatus: DeviceEnergyLineBean) {
        if (newLineStatus.gridToBattery == 0) {
            mInput2BatteryAnimator?.cancel()
            mInput2BatteryLightPoints = null
        }
        if (newLineStatus.dcLoad == 0) {
            mBattery2OutputAnimator?.cancel()
            mBattery2OutputPoints = null
        }
        if (lineStatus.gridToBattery != newLineStatus.gridToBattery || lineStatus.dcLoad != newLineStatus.dcLoad) {
            lineStatus = newLineStatus
            postInvalidate()
        }
        startAnim()
    }

    override fun startAnim() {
        super.startAnim()
        isStopped = false
        // A running animator is kept, so repeated status updates do not stack animators; otherwise
        // a new 1100 ms animator replaces it.
        if (lineStatus.gridToBattery == 1 && (mInput2BatteryAnimator == null || !mInput2BatteryAnimator!!.isRunning)) {
            mInput2BatteryAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100)
            startAnim(mInput2BatteryAnimator, "Input2Battery")
        }
        if (lineStatus.dcLoad == 1 && (mBattery2OutputAnimator == null || !mBattery2OutputAnimator!!.isRunning)) {
            mBattery2OutputAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100)
            startAnim(mBattery2OutputAnimator, "Battery2Output")
        }
    }


    private fun startAnim(animator: ValueAnimator?, type: String) {
        // Each tick maps the 0-to-1 value to a two-element range through getLineProgressRange with
        // 0.075; its two entries become the start and end of the highlighted stretch.
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            try {
                when (type) {
                    "Input2Battery" -> {
                        val pair = getLineProgressRange(value, 0.075f)
                        mInput2BatteryLightPoints = mInput2BatteryKeyFrames?.getRangeValue(
                            pair[0],
                            pair[1]
                        )
                    }

                    "Battery2Output" -> {
                        val pair = getLineProgressRange(value, 0.075f)
                        mBattery2OutputPoints = mBattery2OutputKeyFrames?.getRangeValue(
                            pair[0],
                            pair[1]
                        )
                    }
                }
            } catch (ignore: Exception) {
                return@addUpdateListener
            }
            this.invalidate()
        }
        // The animation loops by restarting itself on end until isStopped is set.
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!isStopped) {
                    invalidate()
                    animator?.start()
                }
            }
        })
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

    override fun stopAnim() {
        // Must be set before cancelling, because cancel also reports the animation as ended and
        // the end listener would otherwise start it again.
        isStopped = true
        mInput2BatteryAnimator?.cancel()
        mBattery2OutputAnimator?.cancel()
        super.stopAnim()
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        // Cleared so that startAnim builds fresh animators when the view is used again.
        mInput2BatteryAnimator = null
        mBattery2OutputAnimator = null

        super.onDetachedFromWindow()
    }

    /**
     * Shows the off icon for SOC, input and output.
     */
    override fun setDefaultStatus() {
        binding.iconSoc.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_soc_off).resourceId
        )
        binding.iconInput.setImageResource(R.mipmap.device_ic_energy_line_input_off)
        binding.iconOutput.setImageResource(
            context.getThemeAttr(R.attr.device_ic_energy_line_dc_off).resourceId
        )
    }

    /**
     * Either argument may be null; hd1Info only sets the power texts, and homeInfo drives the SOC,
     * the lines and the icons.
     */
    fun updateView(hd1Info: DeviceDcHubInfo? = null, homeInfo: DeviceHomeData? = null) {
        hd1Info?.run {
            binding.tvOutputPower.text = formatPower(dcOutputPower)
            binding.tvInputPower.text = formatPower(dcInputPower)
        }
        homeInfo?.let {
            updateSoc(it.packTotalSoc, binding.tvSoc, binding.iconSoc)
            setLineStatus(it.energyLines)

            // An icon is on if its line flag is 1 or its power is non-zero, and a missing hd1Info
            // counts as 0; for example, gridToBattery 0 with dcInputPower 35 lights the input icon
            // but gives no animated line.
            val isInputOn =
                (homeInfo.energyLines.gridToBattery == 1) || ((hd1Info?.dcInputPower
                    ?: 0) != 0)
            val isOutputOn =
                (homeInfo.energyLines.dcLoad == 1) || ((hd1Info?.dcOutputPower
                    ?: 0) != 0)
            binding.run {
                iconInput.setImageResource(
                    if (isInputOn) R.mipmap.device_ic_energy_line_input_on else R.mipmap.device_ic_energy_line_input_off
                )
                iconOutput.setImageResource(
                    context.getThemeAttr(
                        if (isOutputOn) R.attr.device_ic_energy_line_dc_on else R.attr.device_ic_energy_line_dc_off
                    ).resourceId
                )
            }
        }
    }

    // Clicked target reported as 1 = SOC, 2 = DC input, 3 = DC output
    override fun onClick(v: View?) {
        // With no listener set, clicks are ignored, as are views with other ids.
        onDeviceEnergyLineViewClickListener?.let {
            when (v?.id) {
                binding.llSoc.id -> it.onViewClicked(1)
                binding.iconInput.id -> it.onViewClicked(
                    2
                )

                binding.iconOutput.id -> it.onViewClicked(
                    3
                )
            }
        }
    }
}
