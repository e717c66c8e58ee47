/*
 * Draws a live energy-flow diagram for a micro-inverter device. The diagram has PV and grid icons
 * from an inflated layout, a battery/SoC node placed under the PV icon, and lines between them
 * along which short glowing point segments move. initPath turns the laid-out icon positions into
 * three paths and their keyframes. updateView passes new data to setLineStatus, which cancels
 * flows that are switched off, stores the status and calls startAnim. Each active flow runs a 1100
 * ms linear animator that copies a slice of its path's keyframes into a points array on every
 * frame and restarts itself until stopAnim sets isStopped; drawEnergyLines then paints the
 * background lines and those point arrays.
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
import net.talritor.bluetticloud.databinding.DeviceMicroInvEnergyViewBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.lib_base.utils.getThemeAttr

/**
 * The view is its own click listener for the PV and grid icons and reports those clicks as numeric
 * codes in onClick.
 */
class DeviceMicroInvEnergyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {

    var binding: DeviceMicroInvEnergyViewBinding

    /**
     * Each flow keeps its own path, its keyframes, a looping animator and the point array that
     * drawEnergyLines paints; a null point array means nothing glows on that line.
     */
    private lateinit var pathPV2Grid: Path
    private var mPV2GridKeyFrames: Keyframes? = null
    private var mPV2GridAnimator: ValueAnimator? = null
    private var mPV2GridLightPoints: FloatArray? = null

    private lateinit var pathPV2Battery: Path
    private var mPV2BatteryKeyFrames: Keyframes? = null
    private var mPV2BatteryAnimator: ValueAnimator? = null
    private var mPV2BatteryLightPoints: FloatArray? = null

    private lateinit var pathGrid2Battery: Path
    private var mGrid2BatteryKeyFrames: Keyframes? = null
    private var mGrid2BatteryAnimator: ValueAnimator? = null

    /**
     * Battery-to-grid has no path of its own: its animator samples mGrid2BatteryKeyFrames, whose
     * path starts at the battery.
     */
    private var mBattery2GridAnimator: ValueAnimator? = null
    private var mBattery2GridLightPoints: FloatArray? = null

    /**
     * Holds the last accepted line flags; startAnim and drawEnergyLines read only this copy, never
     * the argument passed to setLineStatus.
     */
    private var lineStatus = DeviceEnergyLineBean()

    init {
        // The layout is inflated without a parent and then added, so its root becomes the only
        // direct child of this view.
        binding = DeviceMicroInvEnergyViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        // Without this, a container view skips onDraw and the energy lines would never be painted.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)

        binding.iconPv.setOnClickListener(this)
        binding.iconGrid.setOnClickListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * isShowSoc also drives onMeasure's height and whether drawEnergyLines paints the battery
     * lines, so this flag controls more than the SoC block's visibility.
     */
    fun isShowSoC(show: Boolean) {
        isShowSoc = show
        binding.llSoc.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initPath() {
        // Icon centre in this view's coordinates is container offset plus icon offset plus half
        // its size, e.g. llPv.x 40, iconPv.left 10, width 60 gives x = 80.
        val pvPointF = PointF(
            binding.llPv.x + binding.iconPv.left + (binding.iconPv.width / 2), binding.llPv.y + binding.iconPv.top + (binding.iconPv.height / 2)
        )
        val gridPointF = PointF(
            binding.llGrid.x + binding.iconGrid.left + (binding.iconGrid.width / 2),
            binding.llGrid.y + this.binding.iconGrid.top + (binding.iconGrid.height / 2)
        )
        // Battery sits dp100 below the PV icon centre. Horizontally it is at width / 2, for
        // example 540 for width = 1080.
        batteryCenter.set(this.width / 2f, pvPointF.y + this.getDimen(R.dimen.dp100))
        // Centres the SoC block on the battery point, e.g. batteryCenter.y 400 and height 80 put
        // its top at 360.
        binding.llSoc.y = batteryCenter.y - (binding.llSoc.height / 2)

        pathPV2Grid = Path()
        pathPV2Grid.moveTo(pvPointF.x, pvPointF.y)
        pathPV2Grid.lineTo(gridPointF.x, gridPointF.y)
        // Keyframes are built only while null, so later initPath calls rebuild the Path objects
        // but keep the keyframes sampled from the first layout.
        if (mPV2GridKeyFrames == null) mPV2GridKeyFrames = Keyframes(pathPV2Grid)

        pathPV2Battery = Path()
        pathPV2Battery.moveTo(pvPointF.x, pvPointF.y)
        // This path leaves the PV icon horizontally to the centre column and then drops to the
        // battery, so the glow turns a corner.
        pathPV2Battery.lineTo(batteryCenter.x, pvPointF.y)
        pathPV2Battery.lineTo(batteryCenter.x, batteryCenter.y)
        if (mPV2BatteryKeyFrames == null) mPV2BatteryKeyFrames = Keyframes(pathPV2Battery)

        pathGrid2Battery = Path()
        pathGrid2Battery.moveTo(batteryCenter.x, batteryCenter.y)
        pathGrid2Battery.lineTo(batteryCenter.x, pvPointF.y)
        pathGrid2Battery.lineTo(gridPointF.x, gridPointF.y)
        if (mGrid2BatteryKeyFrames == null) mGrid2BatteryKeyFrames = Keyframes(pathGrid2Battery)
    }

    override fun drawEnergyLines(canvas: Canvas) {
        // PV -> Grid
        canvas.drawPath(pathPV2Grid, bgLinePaint)
        // Flags are compared with 1; any other value leaves that line unlit even if a stale point
        // array exists.
        if (lineStatus.pvToGrid == 1) {
            lightLinePaint.color = colorLineLight
            mPV2GridLightPoints?.apply { canvas.drawPoints(this, lightLinePaint) }
        }

        if (isShowSoc) {
            // PV -> Battery
            canvas.drawLine(
                batteryCenter.x,
                binding.llPv.y + binding.iconPv.top + (binding.iconPv.height / 2) + bgLinePaint.strokeWidth,
                batteryCenter.x,
                batteryCenter.y,
                bgLinePaint
            )
            if (lineStatus.pvToBattery == 1) {
                lightLinePaint.color = colorLineLight
                mPV2BatteryLightPoints?.apply { canvas.drawPoints(this, lightLinePaint) }
            }

            if (lineStatus.batteryToGrid == 1) {
                lightLinePaint.color = colorLineLight
                mBattery2GridLightPoints?.apply { canvas.drawPoints(this, lightLinePaint) }
            }
        }
    }

    fun setLineStatus(lineStatus: DeviceEnergyLineBean) {
        // Flows set to 0 are cancelled first and lose their point arrays, so the next redraw shows
        // no glow on them.
        if (lineStatus.pvToGrid == 0) {
            mPV2GridAnimator?.cancel()
            mPV2GridLightPoints = null
        }

        if (lineStatus.pvToBattery == 0) {
            mPV2BatteryAnimator?.cancel()
            mPV2BatteryLightPoints = null
        }

        if (lineStatus.batteryToGrid == 0) {
            mBattery2GridAnimator?.cancel()
            mBattery2GridLightPoints = null
        }

        // The stored status is replaced and a redraw is posted only when one of the four compared
        // flags differs; pvIcon and gridIcon are not compared.
        if (this.lineStatus.pvToGrid != lineStatus.pvToGrid || this.lineStatus.pvToBattery != lineStatus.pvToBattery
            || this.lineStatus.gridToBattery != lineStatus.gridToBattery || this.lineStatus.batteryToGrid != lineStatus.batteryToGrid
        ) {
            this.lineStatus = lineStatus
            postInvalidate()
        }

        // Runs on every call, but startAnim creates a new animator for a flow only when none
        // exists or the current one is not running.
        startAnim()
    }

    override fun startAnim() {
        super.startAnim()
        // Cleared here so the end listeners in the private startAnim keep restarting their
        // animators.
        isStopped = false
        //PV to grid
        if (lineStatus.pvToGrid == 1) {
            if (mPV2GridAnimator == null || mPV2GridAnimator?.isRunning == false) {
                mPV2GridAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100)
                startAnim(mPV2GridAnimator, "PV2Grid")
            }
        }

        //PV to battery
        if (lineStatus.pvToBattery == 1) {
            if (mPV2BatteryAnimator == null || mPV2BatteryAnimator?.isRunning == false) {
                mPV2BatteryAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100)
                startAnim(mPV2BatteryAnimator, "PV2Battery")
            }
        }

        //Battery to grid
        if (lineStatus.batteryToGrid == 1) {
            if (mBattery2GridAnimator == null || mBattery2GridAnimator?.isRunning == false) {
                mBattery2GridAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1100)
                startAnim(mBattery2GridAnimator, "Battery2Grid")
            }
        }
    }

    /**
     * The type string selects which keyframes feed which point array; an unknown string adds a
     * listener that updates nothing and only invalidates.
     */
    private fun startAnim(animator: ValueAnimator?, type: String) {
        animator?.apply {
            addUpdateListener {
                val progress = it.animatedValue as Float
                try {
                    when (type) {
                        "PV2Grid" -> {
                            // The second argument sets how long the glowing slice is for this
                            // line: 0.07 on PV-to-grid and 0.065 on the two battery lines.
                            val progressRange = getLineProgressRange(progress, 0.07f)
                            mPV2GridLightPoints = mPV2GridKeyFrames?.getRangeValue(progressRange[0], progressRange[1])
                        }

                        "PV2Battery" -> {
                            val progressRange = getLineProgressRange(progress, 0.065f)
                            mPV2BatteryLightPoints = mPV2BatteryKeyFrames?.getRangeValue(progressRange[0], progressRange[1])
                        }

                        "Battery2Grid" -> {
                            val progressRange = getLineProgressRange(progress, 0.065f)
                            mBattery2GridLightPoints = mGrid2BatteryKeyFrames?.getRangeValue(progressRange[0], progressRange[1])
                        }
                    }
                } catch (e: Exception) {
                    // A failed sampling step skips only this frame's invalidate; the previous
                    // point array stays in place.
                    return@addUpdateListener
                }
                invalidate()
            }
        }

        // This listener loops the animation by restarting the same animator when it ends, until
        // stopAnim has set isStopped.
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

    /**
     * isStopped is set before cancelling, so end callbacks fired by these cancels do not restart
     * the loops.
     */
    override fun stopAnim() {
        isStopped = true
        mPV2GridAnimator?.cancel()
        mPV2BatteryAnimator?.cancel()
        mGrid2BatteryAnimator?.cancel()
        mBattery2GridAnimator?.cancel()
        super.stopAnim()
    }

    /**
     * Animators are dropped after stopping, so the next startAnim builds fresh ones with fresh
     * listeners.
     */
    override fun onDetachedFromWindow() {
        stopAnim()
        mPV2GridAnimator = null
        mPV2BatteryAnimator = null
        mGrid2BatteryAnimator = null
        mBattery2GridAnimator = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed by the SoC flag, dp250 with the battery row and dp120 without it; the
        // measured width is kept.
        val height = getDimen(
            if (isShowSoc) {
                R.dimen.dp250
            } else {
                R.dimen.dp120
            }
        )
        setMeasuredDimension(measuredWidth, height.toInt())
    }

    override fun setDefaultStatus() {
        binding.iconSoc.setImageResource(getThemeAttr(context, R.attr.device_ic_energy_line_soc_off).resourceId)
        binding.iconPv.setImageResource(getThemeAttr(context, R.attr.device_ic_energy_line_pv_off).resourceId)
        binding.iconGrid.setImageResource(R.mipmap.device_ic_energy_line_device_off)
    }

    fun updateView(homeData: DeviceHomeData) {
        val soc = homeData.packTotalSoc
        updateSoc(soc, binding.tvSoc, binding.iconSoc)
        setLineStatus(homeData.energyLines)
        val tvGridPower = binding.tvGridPower
        tvGridPower.text = formatPower(homeData.totalGridPower.toInt())
        val tvPvPower = binding.tvPvPower
        tvPvPower.text = formatPower(homeData.totalPVPower.toInt())

        val energyLineBean = homeData.energyLines

        // The grid counts as active if its icon flag is set or if any flow into or out of it is 1;
        // the PV icon uses the same rule with its own flows.
        val hasGridConnection =
            energyLineBean.gridIcon == 1 || energyLineBean.gridToBattery == 1 || energyLineBean.pvToGrid == 1 || energyLineBean.batteryToGrid == 1
        val hasPvConnection = energyLineBean.pvIcon == 1 || energyLineBean.pvToGrid == 1 || energyLineBean.pvToBattery == 1

        val iconGrid = binding.iconGrid
        iconGrid.setImageResource(if (hasGridConnection) R.mipmap.device_ic_energy_line_device_on else R.mipmap.device_ic_energy_line_device_off)
        val iconPv = binding.iconPv
        iconPv.setImageResource(
            getThemeAttr(
                context, if (hasPvConnection) R.attr.device_ic_energy_line_pv_on else R.attr.device_ic_energy_line_pv_off
            ).resourceId
        )
    }

    override fun onClick(v: View?) {
        onDeviceEnergyLineViewClickListener?.apply {
            // PV maps to code 2 and grid to code 3; any other view returns before the listener is
            // called.
            val i = when (v?.id) {
                binding.iconPv.id -> 2
                binding.iconGrid.id -> 3
                else -> return
            }
            onViewClicked(i)
        }
    }
}
