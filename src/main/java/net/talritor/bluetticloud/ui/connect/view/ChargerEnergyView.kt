/*
 * Custom view showing energy flowing from a car through a charger to a device, drawn as two
 * straight lines between icon centers with a short lit segment travelling along each active line.
 * updateView feeds the line statuses to setLineStatus, which clears or starts one ValueAnimator
 * per line. Each animator frame asks that line's Keyframes for the lit segment's points and
 * redraws. drawEnergyLines then paints the background lines plus those points. Each animator
 * restarts on end until stopAnim sets isStopped, and initPath must run before drawEnergyLines
 * because the paths are lateinit.
 */
package net.talritor.bluetticloud.ui.connect.view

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
import net.talritor.bluetticloud.databinding.DeviceChargerEnergyViewBinding
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerInfo

/**
 * 充电桩
 */
class ChargerEnergyView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?,
    defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attr, defStyleAttr), View.OnClickListener {

    private var binding: DeviceChargerEnergyViewBinding

    val chargerView: View
        get() {
            return binding.iconCharger
        }


    init {
        binding =
            DeviceChargerEnergyViewBinding
                .inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Lets this layout's onDraw run, which a ViewGroup otherwise skips.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
        // Only the car and charger icons take clicks; the device icon does not.
        binding.iconCar.setOnClickListener(this)
        binding.iconCharger.setOnClickListener(this)

        isShowSoc = false
    }

    var onViewClickListener: OnViewClickListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private lateinit var car2ChargerPath: Path
    private lateinit var charger2DevicePath: Path
    private var car2ChargerKeyFrames: Keyframes? = null
    private var charger2DeviceKeyFrames: Keyframes? = null

    /**
     * Each center is the icon's x or y plus half its size. width / 2 is integer division, so a 45
     * px wide icon at x 100 gives 122. The paths are rebuilt on every call, but each line's
     * Keyframes is built only on the first call and then reused.
     */
    override fun initPath() {
        val car = PointF(
            binding.iconCar.x + binding.iconCar.width / 2,
            binding.iconCar.y + binding.iconCar.height / 2
        )
        val charger = PointF(
            binding.iconCharger.x + binding.iconCharger.width / 2,
            binding.iconCharger.y + binding.iconCharger.height / 2
        )

        val device = PointF(
            binding.iconDevice.x + binding.iconDevice.width / 2,
            binding.iconDevice.y + binding.iconDevice.height / 2
        )

        car2ChargerPath = Path()
        car2ChargerPath.moveTo(car.x, car.y)
        car2ChargerPath.lineTo(charger.x, charger.y)

        if (car2ChargerKeyFrames == null) {
            car2ChargerKeyFrames = Keyframes(car2ChargerPath)
        }

        charger2DevicePath = Path()
        charger2DevicePath.moveTo(charger.x, charger.y)
        charger2DevicePath.lineTo(device.x, device.y)
        if (charger2DeviceKeyFrames == null) {
            charger2DeviceKeyFrames = Keyframes(charger2DevicePath)
        }
    }

    private var lineCar2Charger: Int = 0
    private var lineCharger2Device: Int = 0

    /**
     * Background lines are always drawn. The lit points are drawn only when that line's status is
     * exactly 1 and its animator has produced points.
     */
    override fun drawEnergyLines(canvas: Canvas) {
        canvas.drawPath(car2ChargerPath, bgLinePaint)
        if (lineCar2Charger == 1) {
            if (car2ChargerLightPoints != null) {
                canvas.drawPoints(car2ChargerLightPoints!!, lightLinePaint)
            }
        }
        canvas.drawPath(charger2DevicePath, bgLinePaint)
        if (lineCharger2Device == 1) {
            if (charger2DeviceLightPoints != null) {
                canvas.drawPoints(charger2DeviceLightPoints!!, lightLinePaint)
            }
        }
    }

    private var car2ChargerAnimator: ValueAnimator? = null
    private var charger2DeviceAnimator: ValueAnimator? = null

    /**
     * Status 0 cancels that line's animator and clears its points so no stale light remains, and a
     * changed status triggers a redraw. startAnim runs on every call, but only lines with status 1
     * get an animator. A value such as 2 neither clears nor animates, and nothing is lit for it.
     */
    fun setLineStatus(lineCar2Charger: Int, lineCharger2Device: Int) {
        //充电口连接状态清空后，取消动画，清空点
        if (lineCar2Charger == 0) {
            car2ChargerAnimator?.cancel()
            car2ChargerLightPoints = null
        }
        if (lineCharger2Device == 0) {
            charger2DeviceAnimator?.cancel()
            charger2DeviceLightPoints = null
        }
        if (this.lineCar2Charger != lineCar2Charger) {
            this.lineCar2Charger = lineCar2Charger
            postInvalidate()
        }
        if (this.lineCharger2Device != lineCharger2Device) {
            this.lineCharger2Device = lineCharger2Device
            postInvalidate()
        }
        startAnim()
    }

    /**
     * 开始动画
     */
    override fun startAnim() {
        super.startAnim()
        isStopped = false
        //车 -- 充电口
        if (lineCar2Charger == 1) {
            // A running animator is kept, so repeated status updates do not stack animators on one
            // line. A stopped or cancelled one is replaced by a new 800 ms animator running from 0
            // to 1.
            if (car2ChargerAnimator == null || car2ChargerAnimator?.isRunning != true) {
                car2ChargerAnimator =
                    ValueAnimator.ofFloat(0f, 1f).setDuration(800).also {
                        startAnim(it, "car2Charger")
                    }
            }
        }

        //充电口 -- 设备
        if (lineCharger2Device == 1) {
            if (charger2DeviceAnimator == null || charger2DeviceAnimator?.isRunning != true) {
                charger2DeviceAnimator =
                    ValueAnimator.ofFloat(0f, 1f).setDuration(800).also {
                        startAnim(it, "charger2Device")
                    }
            }
        }
    }

    private var car2ChargerLightPoints: FloatArray? = null
    private var charger2DeviceLightPoints: FloatArray? = null


    /**
     * Each frame turns progress into a start/end pair with getLineProgressRange(value, 0.07f) and
     * stores that Keyframes range as the lit points. If the lookup throws, only that frame's
     * redraw is skipped.
     */
    private fun startAnim(anim: ValueAnimator?, type: String) {
        anim?.addUpdateListener {
            val value = it.animatedValue as Float
            try {
                when (type) {
                    "car2Charger" -> {
                        val progressRange = getLineProgressRange(value, 0.07f)
                        car2ChargerLightPoints =
                            car2ChargerKeyFrames?.getRangeValue(progressRange[0], progressRange[1])

                    }
                    "charger2Device" -> {
                        val progressRange = getLineProgressRange(value, 0.07f)
                        charger2DeviceLightPoints =
                            charger2DeviceKeyFrames?.getRangeValue(progressRange[0], progressRange[1])
                    }
                }
            } catch (e: Exception) {
                return@addUpdateListener
            }
            invalidate()
        }

        anim?.addListener(object : AnimatorListenerAdapter() {
            // Restarting on end makes each 800 ms run loop until isStopped is set.
            override fun onAnimationEnd(animation: Animator) {
                if (!isStopped) {
                    invalidate()
                    anim?.start()
                }
            }
        })
        anim?.interpolator = LinearInterpolator()
        anim?.start()
    }


    /**
     * 暂停动画
     */
    override fun stopAnim() {
        // isStopped is set before cancelling because cancel also fires onAnimationEnd, which would
        // otherwise start the animator again.
        isStopped = true
        car2ChargerAnimator?.cancel()
        charger2DeviceAnimator?.cancel()
        super.stopAnim()
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        // Dropping the animators makes a later startAnim build fresh ones.
        car2ChargerAnimator = null
        charger2DeviceAnimator = null
        super.onDetachedFromWindow()
    }


    /**
     * Turns all three icons off, shows zero output power and stops the light; the stored line
     * statuses are left unchanged.
     */
    override fun setDefaultStatus() {
        binding.iconCar.setImageResource(R.mipmap.device_ic_energy_line_car_off)
        binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_off)
        binding.iconDevice.setImageResource(R.mipmap.device_ic_energy_line_device_off)
        binding.tvOutputPower.text = formatPower(0)
        stopAnim()
    }


    /**
     * The charger icon shows output whenever charger-to-device is 1, whatever the car line is. It
     * shows input when only car-to-charger is 1, and off otherwise. For example, statuses (1, 0)
     * give car on, charger input and device off.
     */
    fun updateView(chargerInfo: ChargerInfo) {
        val car2Charger = chargerInfo.energyLineCarToCharger
        val charger2Device = chargerInfo.energyLineChargerToDevice

        setLineStatus(car2Charger, charger2Device)

        //汽车
        when (car2Charger) {
            1 -> { //绿色
                binding.iconCar.setImageResource(R.mipmap.device_ic_energy_line_car_on)
            }
            else -> { //灰色
                binding.iconCar.setImageResource(R.mipmap.device_ic_energy_line_car_off)
            }
        }

        //充电桩
        when {
            charger2Device == 1 -> {  //输出 绿色电流
                binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_output)
            }
            car2Charger == 1 -> { //输入 灰色电流
                binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_input)
            }
            else -> {
                binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_off)
            }
        }

        //设备
        when (charger2Device) {
            1 -> { //绿色
                binding.iconDevice.setImageResource(R.mipmap.device_ic_energy_line_device_on)
            }
            else -> { //灰色
                binding.iconDevice.setImageResource(R.mipmap.device_ic_energy_line_device_off)
            }
        }


        // Each voltage is shown as its toString form followed by V, so 12.5 becomes 12.5V.
        binding.tvInputVoltage.text = String.format("%sV", chargerInfo.dcInputVolt.toString())
        binding.tvOutputVoltage.text = String.format("%sV", chargerInfo.dcOutputVolt.toString())

        binding.tvOutputPower.text = formatPower(chargerInfo.dcOutputPower)
    }


    /**
     * Car clicks report 1 and charger clicks report 2 to the listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.iconCar.id -> {
                onViewClickListener?.onClick(1)
            }
            binding.iconCharger.id -> {
                onViewClickListener?.onClick(2)
            }
        }
    }

    interface OnViewClickListener {
        fun onClick(view: Int)
    }
}
