/*
 * Shows a battery pack's charge level, current, voltage and charging state on top of the shared
 * energy-line view base class, with a clickable SoC area. The constructor inflates the layout and
 * sets base-class drawing fields. Attaching to a window resets the view to a zero, stopped
 * default, and detaching stops the animation. updateView then fills in live values from a
 * PackMainInfo, and formatData renders each number with its unit.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyViewRvBatteryBinding
import net.talritor.bluetticloud.ui.connect.BMSChargingStatus
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.utils.TextViewUtils

class DeviceEnergyViewRVBattery : DeviceBaseEnergyLineView, View.OnClickListener {

    private lateinit var binding: DeviceEnergyViewRvBatteryBinding


    /**
     * Receives code 1 when the SoC area is tapped; while null, taps are ignored.
     */
    var onViewClickListener: OnViewClickListener? = null

    fun interface OnViewClickListener {
        fun onClick(view: Int)
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The binding root is added as a child by hand, so onDraw is only called because
        // setWillNotDraw(false) below turns it back on for this ViewGroup.
        binding = DeviceEnergyViewRvBatteryBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)
        isShowSoc = true
        socRadius = context.resources.getDimension(R.dimen.dp46)

        binding.llSoc.setOnClickListener {
            onViewClickListener?.onClick(1)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun initPath() {
        // The battery center x is half this view's width, and y is the vertical middle of llSoc,
        // measured from its top within its parent; width 400, llSoc.y 100 and height 92 give (200,
        // 146).
        batteryCenter.set(width / 2f, (binding.llSoc.y + binding.llSoc.height / 2))
    }

    override fun drawEnergyLines(canvas: Canvas) {
    }

    /**
     * Start the animation
     *
     */
    override fun startAnim() {
        super.startAnim()
        isStopped = false
    }

    /**
     * Stop the animation
     */
    override fun stopAnim() {
        // The flag is set before delegating, the reverse of startAnim's order, so it is already
        // true when the base stop logic runs.
        isStopped = true
        super.stopAnim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Shows 0 SoC with the extra flag set to true on every attach, before any pack data
        // arrives.
        updateSoc(0, binding.tvSoc, binding.icBattery, true)
        setDefaultStatus()
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Update all the data displayed on the interface
     */
    fun updateView(packInfo: PackMainInfo){
        val soc = packInfo.totalSOC
        updateSoc(soc, binding.tvSoc, binding.icBattery)

        binding.tvCurrent.text = formatData(packInfo.totalCurrent, "A")
        binding.tvVoltage.text = formatData(packInfo.totalVoltage, "V")

        // Any chargingStatus other than the CHARGE or DISCHARGE value shows the NONE label.
        binding.tvBatteryStatus.text = context.getString(
            when (packInfo.chargingStatus) {
                BMSChargingStatus.CHARGE.value ->  BMSChargingStatus.CHARGE.nameResId
                BMSChargingStatus.DISCHARGE.value -> BMSChargingStatus.DISCHARGE.nameResId
                else -> BMSChargingStatus.NONE.nameResId
            }
        )
    }

    override fun setDefaultStatus() {
        // Resets to the off icon and 0.0A / 0.0V, because a Float zero formats as "0.0".
        binding.icBattery.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
        binding.tvCurrent.text = formatData(0f, "A")
        binding.tvVoltage.text = formatData(0f, "V")
        stopAnim()
    }

    private fun formatData(data : Float, unit : String) : SpannableString{
        // For 12.5f and "A" the text is "12.5A". The whole string and its unit suffix go to
        // buildSizeSpan with the primary text size.
        val formatString = "$data$unit"
        return TextViewUtils.buildSizeSpan(
            formatString, unit,
            context.resources.getDimension(R.dimen.text_size_primary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }
}
