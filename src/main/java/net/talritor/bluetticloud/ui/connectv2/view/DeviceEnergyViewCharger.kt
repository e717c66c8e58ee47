/*
 * Draws an energy-flow diagram of three icons (car, charger and load) joined by two straight
 * lines, and animates a short lit segment along each line whose status is 1. updateView takes a
 * DCDCInfo, passes its two line flags to setLineStatus, and sets the icons and the voltage and
 * power texts. Each line has its own ValueAnimator, which runs from 0 to 1 over 800 ms and
 * restarts itself when it ends unless isStopped is set. On every frame the animator stores a slice
 * of its path's keyframes as points, and drawEnergyLines paints them. drawEnergyLines reads the
 * lateinit paths, so initPath must have run before it. Clicks on the car and charger icons reach
 * onViewClickListener as codes 1 and 2.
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
import net.talritor.bluetticloud.databinding.DeviceChargerEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo

/**
 * 车充组件
 */
class DeviceEnergyViewCharger @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    DeviceBaseEnergyLineView(context, attrs, defStyleAttr),View.OnClickListener {

    /**
     * 车到充电器的路径
     */
    private lateinit var car2ChargerPath:Path
    /**
     * Created only while null, so it keeps sampling the path built by the first initPath call even
     * when later calls rebuild car2ChargerPath.
     */
    private var car2ChargerKeyFrames: Keyframes? = null
    /**
     * Points of the lit segment, replaced on each animation frame; when null, only the background
     * line is drawn.
     */
    private var car2ChargerLightPoints: FloatArray? = null
    /**
     * Replaced with a new animator by startAnim whenever the line is on and this one is null or
     * not running.
     */
    private var car2ChargerAnimator: ValueAnimator? = null


    /**
     * 充电器到负载的路径
     */
    private lateinit var charger2DevicePath:Path
    private var charger2DeviceKeyFrames: Keyframes? = null
    private var charger2DeviceLightPoints: FloatArray? = null
    private var charger2DeviceAnimator: ValueAnimator? = null

    /**
     * 车到充电器的线路状态显示，车到充电器：1-充电中；0-未充电.
     */
    private var lineCar2Charger = 0

    /**
     * 充电器到负载的线路状态显示，充电器到负载：1-充电中；0-未充电.
     */
    private var lineCharger2Device = 0

    /**
     * Inflated without a parent, then attached in init by addView.
     */
    private val binding = DeviceChargerEnergyViewBinding.inflate(LayoutInflater.from(context))
    init {
        addView(binding.root)
        // A view group skips onDraw by default; without this call the energy lines would never be
        // painted.
        setWillNotDraw(false)
        //使用软件图层绘制
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
        binding.iconCar.setOnClickListener (this)
        binding.iconCharger.setOnClickListener (this)
        isShowSoc = false
    }
    /**
     * Returns the charger icon view itself, as bound in the layout.
     */
    fun getChargerView():View{
        return binding.iconCharger
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Each point is an icon's centre. For example, an icon at x=100 with width 40 gives x=120. The
     * icon positions and sizes are only set after layout.
     */
    override fun initPath() {
        //车
        val car = PointF(
            binding.iconCar.x + binding.iconCar.width / 2,
            binding.iconCar.y + binding.iconCar.height / 2
        )
        //充电器
        val charger = PointF(
            binding.iconCharger.x + binding.iconCharger.width / 2,
            binding.iconCharger.y + binding.iconCharger.height / 2
        )
        //负载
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

    /**
     * The grey background line is always drawn. The lit points are added only when the flag is 1
     * and a frame has produced points.
     */
    override fun drawEnergyLines(canvas: Canvas) {
        //车充线路
        canvas.drawPath(car2ChargerPath, bgLinePaint)
        if (lineCar2Charger == 1) {
            car2ChargerLightPoints?.let {
                canvas.drawPoints(
                    it,
                    lightLinePaint
                )
            }
        }
        //负载线路
        canvas.drawPath(charger2DevicePath, bgLinePaint)
        if (lineCharger2Device == 1) {
            charger2DeviceLightPoints?.let {
                canvas.drawPoints(
                    it,
                    lightLinePaint
                )
            }
        }

    }

    /**
     * 设置线路状态
     * @param lineCar2Charger Int //车到充电器的线路状态显示，车到充电器：1-充电中；0-未充电.
     * @param lineCharger2Device Int //充电器到负载的线路状态显示，充电器到负载：1-充电中；0-未充电.
     */
    fun setLineStatus(lineCar2Charger: Int, lineCharger2Device: Int) {
        // Turning a line off cancels its animator and clears its points. drawEnergyLines also
        // skips the points while the flag is 0.
        if (lineCar2Charger == 0) {
            car2ChargerAnimator?.cancel()
            car2ChargerLightPoints = null
        }
        if (lineCharger2Device == 0) {
            charger2DeviceAnimator?.cancel()
            charger2DeviceLightPoints = null
        }
        // Redraws only on a real change. postInvalidate may be called from any thread.
        if (this.lineCar2Charger != lineCar2Charger) {
            this.lineCar2Charger = lineCar2Charger
            postInvalidate()
        }
        if (this.lineCharger2Device != lineCharger2Device) {
            this.lineCharger2Device = lineCharger2Device
            postInvalidate()
        }
        // Called on every update. For lines already animating, the running animator is kept.
        startAnim()

    }
    override fun startAnim() {
        super.startAnim()
        isStopped = false
        // A repeated status of 1 while the animator runs starts nothing new, so frames do not
        // stack up.
        if (this.lineCar2Charger == 1 && (car2ChargerAnimator == null || car2ChargerAnimator?.isRunning == false)) {
            car2ChargerAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(800)
            startAnim(car2ChargerAnimator, "car2Charger")
        }
        if (this.lineCharger2Device == 1 && (charger2DeviceAnimator == null || charger2DeviceAnimator?.isRunning == false)) {
            charger2DeviceAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(800)
            startAnim(charger2DeviceAnimator, "charger2Device")
        }
    }

    /**
     * type picks which keyframes are sliced and which points field receives the result. Listeners
     * are added to the animator passed in, so each new animator gets exactly one of each.
     */
    private fun startAnim(animator: ValueAnimator?, type: String) {
        animator?.addUpdateListener { animation: ValueAnimator ->
            val progress = animation.animatedValue as Float
            try {
                if (type == "car2Charger") {
                    // The two-element range from getLineProgressRange is passed as the start and
                    // end to getRangeValue.
                    val secondRange = getLineProgressRange(progress, 0.07f)
                    car2ChargerLightPoints = car2ChargerKeyFrames?.getRangeValue(secondRange[0], secondRange[1])
                } else if (type == "charger2Device") {
                    val secondRange = getLineProgressRange(progress, 0.07f)
                    charger2DeviceLightPoints = charger2DeviceKeyFrames?.getRangeValue(secondRange[0], secondRange[1])
                }
            } catch (_: Exception) {
                return@addUpdateListener
            }
            invalidate()
        }
        animator?.addListener(object : AnimatorListenerAdapter() {
            // Restarting on end turns the single 800 ms run into a continuous flow until stopAnim
            // sets isStopped.
            override fun onAnimationEnd(animation: Animator) {
                if (!this@DeviceEnergyViewCharger.isStopped) {
                    invalidate()
                    animator?.start()
                }
            }
        })
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

    override fun stopAnim() {
        // isStopped is set before cancel, because cancel triggers onAnimationEnd, which would
        // otherwise start the animator again.
        isStopped = true
        car2ChargerAnimator?.cancel()
        charger2DeviceAnimator?.cancel()
        super.stopAnim()
    }

    /**
     * The animators are dropped so that the next startAnim builds new ones with fresh listeners.
     */
    override fun onDetachedFromWindow() {
        stopAnim()
        car2ChargerAnimator = null
        charger2DeviceAnimator = null
        super.onDetachedFromWindow()
    }

    // 设置默认状态
    override fun setDefaultStatus() {
        //状态 ：车
        binding.iconCar.setImageResource(R.mipmap.device_ic_energy_line_car_off)
        //状态 ：DCDC
        binding.iconCharger.setImageResource(R.mipmap.device_ic_energy_line_charger_off)
        //状态 ：负载
        binding.iconDevice.setImageResource(R.mipmap.device_ic_energy_line_device_off)
        //输出功率
        binding.tvOutputPower.text = formatPower(0)
        // The line flags are left as they were, so a later startAnim can start the lit lines
        // again.
        stopAnim()
    }

    interface  OnViewClickListener{
        fun onClick(view: Int)
    }
    /**
     * Receives 1 for a click on the car icon and 2 for a click on the charger icon. The load icon
     * has no click handler.
     */
    var onViewClickListener: OnViewClickListener? = null
    // 更新组件
    fun updateView(chargerInfo: DCDCInfo) {
        //线
        setLineStatus(chargerInfo.energyLineCarToCharger, chargerInfo.energyLineChargerToDevice)
        //状态 ：车
        binding.iconCar.setImageResource(
            if (chargerInfo.energyLineCarToCharger == 1) R.mipmap.device_ic_energy_line_car_on
            else R.mipmap.device_ic_energy_line_car_off
        )
        //状态 ：充电器
        binding.iconCharger.setImageResource(
            if (chargerInfo.energyLineChargerToDevice == 1) R.mipmap.device_ic_energy_line_charger_output
            else if (chargerInfo.energyLineCarToCharger == 1) R.mipmap.device_ic_energy_line_charger_input
            else R.mipmap.device_ic_energy_line_charger_off
        )
        //状态 ：负载
        binding.iconDevice.setImageResource(
            if (chargerInfo.energyLineChargerToDevice == 1) R.mipmap.device_ic_energy_line_device_on
            else R.mipmap.device_ic_energy_line_device_off
        )

        //输入电压
        binding.tvInputVoltage.text = "${chargerInfo.dcInputVolt}V"
        //输出电压
        binding.tvOutputVoltage.text =  "${ chargerInfo.dcOutputVolt}V"
        //输出功率
        binding.tvOutputPower.text = formatPower(chargerInfo.dcOutputPower)
    }

    override fun onClick(v: View?) {
        // The when branch compares against the ids from the binding; any other view is ignored.
        when(v?.id){
            binding.iconCar.id ->{
                onViewClickListener?.onClick(1)
            }
            binding.iconCharger.id ->{
                onViewClickListener?.onClick(2)
            }
        }

    }
}
