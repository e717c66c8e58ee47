/*
 * Draws an energy-flow diagram in which three paths join the input, system, battery and output
 * icons, with a short lit segment animated along each path whose energy line is active. updateView
 * is the entry point. It passes the line flags to setLineStatus, which cancels animators for lines
 * that are off, redraws when any flag changes and calls startAnim. Each animator's update listener
 * samples the path's Keyframes into a point array, and drawEnergyLines paints that array. initPath
 * builds the paths from the laid-out child positions. stopAnim and onDetachedFromWindow end the
 * looping animators, and icon clicks open a details screen or notify a listener.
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
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyViewRvSystemBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceBaseEnergyLineView
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVInputOutputDetailsActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.utils.dp2px

class DeviceEnergyViewRV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : DeviceBaseEnergyLineView(context, attrs, defStyleAttr), View.OnClickListener {

    /*PV->System*/
    private lateinit var pathPVInput: Path
    /**
     * Created only while null, so it keeps sampling the pathPVInput built by the first initPath
     * call.
     */
    private var pvInputKeyFrames: Keyframes? = null
    private var pvInputAnimator: ValueAnimator? = null
    /**
     * Lit-segment points for canvas.drawPoints, replaced on every animation frame; null leaves
     * this line with nothing lit.
     */
    private var pvInputLightPoints: FloatArray? = null

    /*System->output*/
    private lateinit var pathOutput: Path
    private var outputKeyFrames: Keyframes? = null
    private var outputAnimator: ValueAnimator? = null
    private var outputLightPoints: FloatArray? = null

    /**电池放电:Battery->System*/
    private lateinit var pathBattery2Sys: Path
    private var battery2SysKeyFrames: Keyframes? = null
    private var battery2SysAnimator: ValueAnimator? = null
    private var battery2SysLightPoints: FloatArray? = null

    /**电池充电:System->Battery**/
    private var batteryInputAnimator: ValueAnimator? = null
    /**
     * This direction has no path or Keyframes of its own: its points are sampled from
     * battery2SysKeyFrames with an animator running from 1 to 0, so the segment travels the
     * battery path backwards.
     */
    private var batteryInputLightPoints: FloatArray? = null

    /**线条圆角半径*/
    private val LINE_RADIUS = dp2px(context, 30f)

    /**线状态*/
    private var lineStatus: DeviceEnergyLineBean = DeviceEnergyLineBean()

    /**
     * Inflated without a parent and attached in init by addView.
     */
    var binding = DeviceEnergyViewRvSystemBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        setWillNotDraw(false)
        // The view is rendered into a software layer, with lightLinePaint as the layer paint.
        setLayerType(LAYER_TYPE_SOFTWARE, lightLinePaint)

        binding.icInput.setOnClickListener(this)
        binding.icOutput.setOnClickListener(this)
        binding.icSoc.setOnClickListener(this)

        isShowSoc = false

        // Shows the "off" icons and secondary SoC colour until updateView delivers data.
        setDefaultStatus()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * Icon centres come from the children's left, top, width and height, so the paths are only
     * meaningful after the children have been laid out.
     */
    override fun initPath() {

        /*PV -> System*/
        val pvIconPoint = PointF(
            (binding.icInput.left + binding.icInput.width / 2f),
            (binding.icInput.top + binding.icInput.height / 2f)
        )
        val sysEnergyPoint = PointF(
            binding.icSystem.left + binding.icSystem.width / 2f,
            binding.icSystem.top + binding.icSystem.height / 2f
        )

        // The PV line runs straight along the input icon's x to LINE_RADIUS short of the system
        // row, then curves through the control point (pv.x, sys.y - 6dp) to (pv.x + LINE_RADIUS,
        // sys.y - 6dp). It then runs level to the system centre, 6dp above the output line's row.
        pathPVInput = Path().apply {
            moveTo(pvIconPoint.x, pvIconPoint.y)
            lineTo(pvIconPoint.x, sysEnergyPoint.y - LINE_RADIUS)
            quadTo(
                pvIconPoint.x,
                sysEnergyPoint.y - 6.dp,
                pvIconPoint.x + LINE_RADIUS,
                sysEnergyPoint.y - 6.dp
            )
            lineTo(sysEnergyPoint.x, sysEnergyPoint.y - 6.dp)
        }
        pvInputKeyFrames ?: run { pvInputKeyFrames = Keyframes(pathPVInput) }

        /*System -> 负载*/
        val outputIconPoint = PointF(
            binding.icOutput.left + binding.icOutput.width / 2f,
            binding.icOutput.top + binding.icOutput.height / 2f
        )
        // The output line starts on the system centre row, which the PV and battery lines sit 6dp
        // above and below. It stops LINE_RADIUS before the output x, bends toward the output icon
        // and ends at its centre.
        pathOutput = Path().apply {
            moveTo(sysEnergyPoint.x, sysEnergyPoint.y)
            lineTo(outputIconPoint.x - LINE_RADIUS, sysEnergyPoint.y)
            quadTo(
                outputIconPoint.x,
                sysEnergyPoint.y,
                outputIconPoint.x,
                sysEnergyPoint.y - LINE_RADIUS
            )
            lineTo(outputIconPoint.x, outputIconPoint.y)
        }
        outputKeyFrames ?: run { outputKeyFrames = Keyframes(pathOutput) }

        /*Battery->System*/
        val battery2SysIconPoint = PointF(
            binding.icSoc.left + binding.icSoc.width / 2f,
            binding.icSoc.top + binding.icSoc.height / 2f
        )
        // Mirrors the PV path on the other side: the level run is 6dp below the system centre row,
        // keeping the three level runs apart.
        pathBattery2Sys = Path().apply {
            moveTo(battery2SysIconPoint.x, battery2SysIconPoint.y)
            lineTo(battery2SysIconPoint.x, sysEnergyPoint.y + LINE_RADIUS)
            quadTo(
                battery2SysIconPoint.x,
                sysEnergyPoint.y + 6.dp,
                battery2SysIconPoint.x + LINE_RADIUS,
                sysEnergyPoint.y + 6.dp
            )
            lineTo(sysEnergyPoint.x, sysEnergyPoint.y + 6.dp)
        }
        battery2SysKeyFrames ?: run { battery2SysKeyFrames = Keyframes(pathBattery2Sys) }
    }

    /**
     * Each background path is always drawn, and lit points are drawn over it only for active
     * lines. The colour is set again before every lit draw because lightLinePaint is shared.
     */
    override fun drawEnergyLines(canvas: Canvas) {
        canvas.drawPath(pathPVInput, bgLinePaint)
        // The PV line counts as active when any of these three flags is 1, the same test used in
        // setLineStatus and startAnim.
        if (lineStatus.pvToBattery == 1 || lineStatus.gridToBattery == 1 || lineStatus.gridToLoad == 1) {
            lightLinePaint.color = colorLineLight
            pvInputLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
        }

        canvas.drawPath(pathBattery2Sys, bgLinePaint)
        // Charging and discharging share the one background path; the charging points are drawn
        // first, so discharge points paint over them if both flags are 1.
        if (lineStatus.invertToBattery == 1) {
            lightLinePaint.color = colorLineLight
            batteryInputLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
        }
        if (lineStatus.batteryToInvert == 1) {
            lightLinePaint.color = colorLineLight
            battery2SysLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
        }

        canvas.drawPath(pathOutput, bgLinePaint)
        if (lineStatus.acLoad == 1 || lineStatus.dcLoad == 1) {
            lightLinePaint.color = colorLineLight
            outputLightPoints?.let { canvas.drawPoints(it, lightLinePaint) }
        }
    }

    /**更新线状态，停止已关闭线路的动画并启动动画*/
    private fun setLineStatus(lineStatus: DeviceEnergyLineBean) {

        // For each line now off, its animator is cancelled and its points cleared, so no stale
        // segment remains.
        if (lineStatus.pvToBattery == 0 && lineStatus.gridToBattery == 0 && lineStatus.gridToLoad == 0) {
            pvInputAnimator?.cancel()
            pvInputLightPoints = null
        }
        if (lineStatus.acLoad == 0 && lineStatus.dcLoad == 0) {
            outputAnimator?.cancel()
            outputLightPoints = null
        }
        if (lineStatus.batteryToInvert == 0) {
            battery2SysAnimator?.cancel()
            battery2SysLightPoints = null
        }
        if (lineStatus.invertToBattery == 0) {
            batteryInputAnimator?.cancel()
            batteryInputLightPoints = null
        }

        // All seven flags are compared; the stored bean is replaced and a redraw posted only if at
        // least one differs.
        if (this.lineStatus.pvToBattery != lineStatus.pvToBattery
            || this.lineStatus.gridToBattery != lineStatus.gridToBattery
            || this.lineStatus.gridToLoad != lineStatus.gridToLoad
            || this.lineStatus.acLoad != lineStatus.acLoad
            || this.lineStatus.dcLoad != lineStatus.dcLoad
            || this.lineStatus.batteryToInvert != lineStatus.batteryToInvert
            || this.lineStatus.invertToBattery != lineStatus.invertToBattery
        ) {
            this.lineStatus = lineStatus
            postInvalidate()
        }

        // Runs on every update, but startAnim only creates animators for active lines whose
        // animator is absent or not running, so repeated updates don't stack animations.
        this.startAnim()
    }


    override fun startAnim() {
        super.startAnim()

        // Cleared so the onAnimationEnd listeners loop again after an earlier stopAnim.
        isStopped = false

        if (lineStatus.pvToBattery == 1 || lineStatus.gridToBattery == 1 || lineStatus.gridToLoad == 1) {
            if (pvInputAnimator == null || pvInputAnimator?.isRunning == false) {
                // A fresh animator is made for each start, so the private startAnim attaches its
                // listeners to each animator only once; the battery lines use 1450 ms instead of
                // 1500 ms.
                pvInputAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
                startAnim(pvInputAnimator, "pvInput")
            }
        }

        if (lineStatus.batteryToInvert == 1) {
            if (battery2SysAnimator == null || battery2SysAnimator?.isRunning == false) {
                battery2SysAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1450)
                startAnim(battery2SysAnimator, "battery2Sys")
            }
        }

        if (lineStatus.invertToBattery == 1) {
            if (batteryInputAnimator == null || batteryInputAnimator?.isRunning == false) {
                // Runs from 1 to 0, so the charging segment moves from the system toward the
                // battery.
                batteryInputAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(1450)
                startAnim(batteryInputAnimator, "batteryInput")
            }
        }

        if (lineStatus.acLoad == 1 || lineStatus.dcLoad == 1) {
            if (outputAnimator == null || outputAnimator?.isRunning == false) {
                outputAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(1500)
                startAnim(outputAnimator, "sys2Output")
            }
        }

    }

    /**
     * type selects which Keyframes are sampled and which point field receives the result. The
     * second argument to getLineProgressRange is 0.06 for the PV and output lines and 0.07 for
     * both battery directions.
     */
    private fun startAnim(animator: ValueAnimator?, type: String) {
        animator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            try {
                when (type) {
                    "pvInput" -> {
                        // The first two entries of the returned range are used as the start and
                        // end of the slice handed to getRangeValue.
                        val range = getLineProgressRange(value, 0.06f)
                        pvInputLightPoints = pvInputKeyFrames?.getRangeValue(range[0], range[1])
                    }

                    "battery2Sys" -> {
                        val range = getLineProgressRange(value, 0.07f)
                        battery2SysLightPoints =
                            battery2SysKeyFrames?.getRangeValue(range[0], range[1])
                    }

                    "batteryInput" -> {
                        val range = getLineProgressRange(value, 0.07f)
                        batteryInputLightPoints =
                            battery2SysKeyFrames?.getRangeValue(range[0], range[1])
                    }

                    "sys2Output" -> {
                        val range = getLineProgressRange(value, 0.06f)
                        outputLightPoints = outputKeyFrames?.getRangeValue(range[0], range[1])
                    }
                }
            } catch (e: Exception) {
                // A failed sample skips this frame: the previous points stay and no redraw is
                // posted.
                return@addUpdateListener
            }
            this@DeviceEnergyViewRV.postInvalidate()
        }

        animator?.addListener(object : AnimatorListenerAdapter() {
            // Restarting the same animator on end makes the animation loop until isStopped is set.
            override fun onAnimationEnd(animation: Animator) {
                if (!isStopped) {
                    this@DeviceEnergyViewRV.postInvalidate()
                    animator?.start()
                }
            }
        })

        // A linear interpolator moves the segment at a constant speed along the path.
        animator?.interpolator = LinearInterpolator()
        animator?.start()
    }

    override fun stopAnim() {
        // Set before the cancels: ValueAnimator.cancel also fires onAnimationEnd, and this flag
        // keeps that callback from restarting the loop.
        isStopped = true
        pvInputAnimator?.cancel()
        outputAnimator?.cancel()
        battery2SysAnimator?.cancel()
        batteryInputAnimator?.cancel()
        super.stopAnim()
    }

    /**
     * After stopping, the animators are dropped so the next startAnim builds new ones.
     */
    override fun onDetachedFromWindow() {
        stopAnim()
        pvInputAnimator = null
        outputAnimator = null
        battery2SysAnimator = null
        batteryInputAnimator = null
        super.onDetachedFromWindow()
    }

    override fun setDefaultStatus() {
        binding.icInput.setImageResource(R.mipmap.device_ic_energy_line_input_off_2)
        binding.icOutput.setImageResource(R.mipmap.device_ic_energy_line_output_off_2)
        binding.icSystem.setImageResource(R.mipmap.device_ic_energy_line_device_off)
        binding.icSoc.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
        binding.tvSoc.setTextColor(getThemeAttr(context, R.attr.app_textColor_secondary).data)
    }

    /**更新进出线数据*/
    fun updateView(homeData: DeviceHomeData) {

        // Input is PV, grid and car power summed and then truncated; for example 120.7 + 0 + 30.5
        // = 151.2 becomes 151.
        val pvInput =
            (homeData.totalPVPower + homeData.totalGridPower + homeData.totalCarPower).toInt()
        val output =
            (homeData.totalDCPower + homeData.totalACPower).toInt()

        // Line status is applied before the text and icons are updated; the same energyLines bean
        // also decides the icon states below.
        this.setLineStatus(homeData.energyLines)
        this.updateSoc(homeData.packTotalSoc)
        binding.tvPvPower.text = formatPower(pvInput)
        binding.tvOutputPower.text = formatPower(output)

        var isPvOrGridOn = false
        var isOutputOn = false

        //pv->sys
        if (homeData.energyLines.pvIcon == 1 || homeData.energyLines.gridIcon == 1
            || homeData.energyLines.pvToBattery == 1 || homeData.energyLines.gridToBattery == 1
            || homeData.energyLines.gridToLoad == 1
        ) {
            // The input icon lights on either icon flag or on any of the three input line flags.
            isPvOrGridOn = true
        }

        //sys->output
        if (homeData.energyLines.acLoadIcon == 1 || homeData.energyLines.acLoad == 1 || homeData.energyLines.dcLoad == 1) {
            // The output icon lights on the AC load icon flag or on either load line flag.
            isOutputOn = true
        }

        binding.icInput.setImageResource(if (isPvOrGridOn) R.mipmap.device_ic_energy_line_input_on_2 else R.mipmap.device_ic_energy_line_input_off_2)
        binding.icOutput.setImageResource(if (isOutputOn) R.mipmap.device_ic_energy_line_output_on_2 else R.mipmap.device_ic_energy_line_output_off_2)
        // After any update the system icon always shows as on, whatever the flags say.
        binding.icSystem.setImageResource(R.mipmap.device_ic_energy_line_device_on_normal)
    }

    private fun updateSoc(batSOC: Int) {

        // socProgress is set before it is used to build the "N%" text.
        socProgress = batSOC

        val socValue = "${socProgress}%"
        binding.tvSoc.text = TextViewUtils.buildSizeSpan(
            socValue,
            "%",
            this@DeviceEnergyViewRV.getDimen(R.dimen.sp18).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )

        // A battery of 0, or any value while disconnected, shows the off icon and secondary
        // colour. Otherwise 1–20 gives the low-warning icon and error colour, 21–79 the output
        // icon and warn colour, and 80 and up the on icon and success colour; for example 55 gets
        // the output icon and warn colour.
        if (connMgr.isConnected() && batSOC > 0) {
            binding.icSoc.setImageResource(
                if (batSOC in 0..20) {
                    R.mipmap.device_ic_energy_line_battery_low_warn
                } else if (batSOC in 21..79) {
                    R.mipmap.device_ic_energy_line_battery_output
                } else {
                    R.mipmap.device_ic_energy_line_battery_on
                }
            )
            binding.tvSoc.setTextColor(
                getThemeAttr(
                    context,
                    if (batSOC in 0..20) {
                        R.attr.app_textColor_error
                    } else if (batSOC in 21..79) {
                        R.attr.app_textColor_warn
                    } else {
                        R.attr.app_textColor_success
                    }
                ).data
            )
        } else {
            binding.icSoc.setImageResource(R.mipmap.device_ic_energy_line_battery_off)
            binding.tvSoc.setTextColor(
                getThemeAttr(
                    context, R.attr.app_textColor_secondary
                ).data
            )
        }
    }

    /**
     * Input and output clicks open the same details activity, told apart by the "dataType" extra.
     * A battery click passes 1 to the registered listener, and other views are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.icInput.id -> {
                context.startActivity(
                    Intent(
                        context, DeviceRVInputOutputDetailsActivity::class.java
                    ).putExtra(
                        "dataType",
                        "RV_INPUT"
                    )
                )
            }

            binding.icOutput.id -> {
                context.startActivity(
                    Intent(
                        context, DeviceRVInputOutputDetailsActivity::class.java
                    ).putExtra(
                        "dataType",
                        "RV_OUTPUT"
                    )
                )
            }

            binding.icSoc.id -> {
                onDeviceEnergyLineViewClickListener?.onViewClicked(1)
            }
        }
    }


}
