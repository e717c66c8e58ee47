/*
 * Shows a two-segment energy flow diagram running from the PV icon through the converter icon to
 * the battery icon. Each segment has a grey background line and, while that segment is active, an
 * animated light dot moving along it. updateView passes a DCDCInfo's input and output statuses to
 * setLineStatus and swaps icons and power labels to match. startAnim builds an 800 ms
 * ValueAnimator per active segment, each frame turns its fraction into points from that segment's
 * Keyframes, and drawEnergyLines paints them. initPath must have built the paths from the laid-out
 * icon centres before drawing, and isStopped decides whether a finished animator loops again.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyViewDcdcBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceBatteryInfoTotalActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo

class DeviceEnergyViewDCDC @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The inflated layout is added as this group's only direct child, so every icon and label is
     * reached through binding.
     */
    private val binding =
        DeviceEnergyViewDcdcBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }

    /**
     * Per-segment animation state: the animator driving the dot, the points drawn for the current
     * frame, the sampled path and the path itself.
     */
    private var pv2ConverterAnimator: ValueAnimator? = null
    private var pv2ConverterLightPoints: FloatArray? = null
    private var pv2ConverterKeyFrames: Keyframes? = null
    private lateinit var pv2ConverterPath: Path

    private lateinit var converterOutputPath: Path
    private var converterOutputKeyFrames: Keyframes? = null
    private var converterOutputLightPoints: FloatArray? = null
    private var converterOutputAnimator: ValueAnimator? = null

    var onViewClickListener: OnViewClickListener? = null

    init {
        // Drawing is turned on so onDraw runs for this group, and the view renders in a software
        // layer using lightLinePaint.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
        isShowSoc = false

        binding.iconPv.setOnClickListener(this)
        // The battery icon opens the battery detail screen directly instead of going through
        // onClick and onViewClickListener.
        binding.iconBattery.setOnClickListener {
            context.startActivity(Intent(context, DeviceBatteryInfoTotalActivity::class.java))
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Reads each icon's x, y, width and height, so the paths only match the icons once the
     * children have been laid out.
     */
    override fun initPath() {
        val piv = PointF(
            binding.iconPv.x + binding.iconPv.width / 2,
            binding.iconPv.y + binding.iconPv.height / 2
        )

        val ico = PointF(
            binding.iconConverter.x + binding.iconConverter.width / 2,
            binding.iconConverter.y + binding.iconConverter.height / 2
        )


        val ibp = PointF(
            binding.iconBattery.x + binding.iconBattery.width / 2,
            binding.iconBattery.y + binding.iconBattery.height / 2
        )

        val inputPath = Path()
        inputPath.moveTo(piv.x, piv.y)
        inputPath.lineTo(ico.x, ico.y)
        pv2ConverterPath = inputPath
        // Keyframes are built only while still null, so repeated calls keep the first sampling of
        // each path.
        if (pv2ConverterKeyFrames == null) {
            pv2ConverterKeyFrames = Keyframes(pv2ConverterPath)
        }

        val outPath = Path()
        outPath.moveTo(ico.x, ico.y)
        outPath.lineTo(ibp.x, ibp.y)
        converterOutputPath = outPath
        if (converterOutputKeyFrames == null) {
            converterOutputKeyFrames = Keyframes(converterOutputPath)
        }
    }

    override fun drawEnergyLines(canvas: Canvas) {
        // 画灰色背景线
        canvas.drawPath(pv2ConverterPath, bgLinePaint)
        // Input light points are drawn only for status 1, while the output segment below lights
        // only for status 2.
        if (lineInputStatus == 1) {
            // 绘制光效点
            pv2ConverterLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }

        // 画灰色背景线
        canvas.drawPath(converterOutputPath, bgLinePaint)
        if (lineOutputStatus == 2) {
            // 绘制光点效果
            converterOutputLightPoints?.let {
                canvas.drawPoints(it, lightLinePaint)
            }
        }
    }

    /**
     * Status codes from setLineStatus: 0 cancels that segment's animation and clears its points, 1
     * (input) or 2 (output) makes it animate.
     */
    private var lineInputStatus = 0
    private var lineOutputStatus = 0


    fun setLineStatus(lineInputStatus: Int, lineOutputStatus: Int) {
        if (lineInputStatus == 0) {
            pv2ConverterAnimator?.cancel()
            pv2ConverterLightPoints = null
        }

        if (lineOutputStatus == 0) {
            converterOutputAnimator?.cancel()
            converterOutputLightPoints = null
        }
        // Redrawing is requested only when a status actually changes, but startAnim still runs on
        // every call.
        if (this.lineInputStatus != lineInputStatus) {
            this.lineInputStatus = lineInputStatus
            postInvalidate()
        }

        if (this.lineOutputStatus != lineOutputStatus) {
            this.lineOutputStatus = lineOutputStatus
            postInvalidate()
        }
        startAnim()
    }

    override fun startAnim() {
        super.startAnim()
        isStopped = false
        // A running animator is left alone, so repeated updates with the same active status do not
        // restart or stack dots.
        if (lineInputStatus == 1 && (pv2ConverterAnimator == null || pv2ConverterAnimator?.isRunning != true)) {
            pv2ConverterAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(800)
            startAnim(pv2ConverterAnimator, "pv2Converter")
        }

        if (lineOutputStatus == 2 && (converterOutputAnimator == null || converterOutputAnimator?.isRunning != true)) {
            converterOutputAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(800)
            startAnim(converterOutputAnimator, "converterOutput")
        }

    }

    /**
     * The type string selects which segment's points the update listener writes, and the same
     * listener object is reused each time the animator restarts.
     */
    private fun startAnim(valueAnimator: ValueAnimator?, type: String) {
        valueAnimator?.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            try {
                if (type == "pv2Converter") {
                    // Each frame maps the 0 to 1 fraction to a start and end value that select the
                    // slice of the keyframed path shown as the moving dot.
                    val data = getLineProgressRange(fraction, 0.07f)
                    pv2ConverterLightPoints = pv2ConverterKeyFrames?.getRangeValue(
                        data[0],
                        data[1]
                    )
                } else if (type == "converterOutput") {
                    val data = getLineProgressRange(fraction, 0.07f)
                    converterOutputLightPoints = converterOutputKeyFrames?.getRangeValue(
                        data[0],
                        data[1]
                    )
                }
            } catch (ex: Exception) {
                // If sampling throws, this frame skips invalidate and the previous points stay on
                // screen.
                return@addUpdateListener
            }
            invalidate()
        }

        valueAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Restarting from onAnimationEnd makes the dot loop; stopAnim sets isStopped first
                // so its cancel calls do not restart the animator.
                if (!isStopped) {
                    invalidate()
                    valueAnimator?.start()
                }
            }
        })

        valueAnimator?.interpolator = LinearInterpolator()
        valueAnimator?.start()
    }

    override fun stopAnim() {
        isStopped = true
        pv2ConverterAnimator?.cancel()
        converterOutputAnimator?.cancel()
        super.stopAnim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every attach starts from the off icons, zero power and stopped animation until
        // updateView supplies real data.
        setDefaultStatus()
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        // Dropping the animators makes the next startAnim build fresh ones instead of reusing
        // cancelled instances that still hold listeners.
        pv2ConverterAnimator = null
        converterOutputAnimator = null
        super.onDetachedFromWindow()
    }

    override fun setDefaultStatus() {
        binding.iconPv.setImageResource(R.mipmap.device_ic_energy_line_pv_off)
        binding.iconConverter.setImageResource(R.mipmap.device_ic_energy_line_pv_step_down_off)
        binding.iconBattery.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
        binding.tvPowerInput.text = formatPower(0)
        binding.tvPowerOutput.text = formatPower(0)
        stopAnim()
    }

    fun updateView(dcdcInfo: DCDCInfo) {
        // Line status is applied before the icons change, and the converter icon follows the input
        // status rather than the output status.
        setLineStatus(dcdcInfo.dcInputStatus1, dcdcInfo.dcOutputStatus1)
        binding.iconPv.setImageResource(
            if (dcdcInfo.dcInputStatus1 == 1) R.mipmap.device_ic_energy_line_pv_on
            else R.mipmap.device_ic_energy_line_pv_off
        )
        binding.iconConverter.setImageResource(
            if (dcdcInfo.dcInputStatus1 == 1) R.mipmap.device_ic_energy_line_pv_step_down_on
            else R.mipmap.device_ic_energy_line_pv_step_down_off
        )
        binding.iconBattery.setImageResource(
            if (dcdcInfo.dcOutputStatus1 == 2) R.mipmap.device_ic_energy_line_device_on
            else R.mipmap.device_ic_energy_line_device_off
        )
        binding.tvPowerInput.text = formatPower(dcdcInfo.dcInputPowerTotal.toInt())
        binding.tvPowerOutput.text = formatPower(dcdcInfo.dcOutputPowerTotal.toInt())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.iconPv.id -> {
                // Only the PV icon is routed here, and it reports code 1 to the listener.
                onViewClickListener?.onClick(1)
            }
        }
    }

    interface OnViewClickListener {
        fun onClick(view: Int)
    }
}
